package org.apache.soap.util.xml;

/**
 * Stand-in for Apache SOAP 2.0's Xerces parser liaison; CampsiteSerializer only constructs one.
 */
public class XercesParserLiaison implements XMLParserLiaison {
}
