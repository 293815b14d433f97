package org.apache.soap.util.xml;

/**
 * Stand-in for Apache SOAP 2.0's parser liaison interface, which no registry serves (2.3 dropped
 * it, and parsing goes through JAXP). This project only constructs a XercesParserLiaison.
 */
public interface XMLParserLiaison {
}
