/*
 * Converts proxy Campsite objects to and from SOAP-encoded XML, sending description, size and
 * shade as plain Parameter elements with no compression. marshall reads the bean's fields directly
 * and writes a struct header, three child elements and a closing tag through the mapping registry.
 * unmarshall builds a new proxy Campsite and fills its fields from the child elements the registry
 * decodes.
 */
package com.zalbeLia.proxy;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.apache.soap.util.xml.XMLParserLiaison;
import org.apache.soap.util.xml.XercesParserLiaison;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CampsiteSerializer implements Serializer, Deserializer {
  /**
   * Turns the checked ClassNotFoundException into an Error, so the inline class lookups need no
   * try blocks.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * The parser to use.
   */
  private XMLParserLiaison xpl = new XercesParserLiaison();
  
  /**
   * Class objects are looked up on first use and cached; a race between threads only repeats the
   * lookup.
   */
  static Class stringClass;
  static Class parameterClass;
  static Class campsiteClass;
  
  public void marshall(String namespaceURI, Class javaType, Object src,
      Object context, Writer sink, NSStack nsStack,
      XMLJavaMappingRegistry xjmr, SOAPContext ctx)
      throws IllegalArgumentException, IOException {
        
    // The scope is popped after the closing tag, keeping any prefixes declared in the header
    // inside this element.
    nsStack.pushScope();
      
    // NOTE: fixed element names are used.
    SoapEncUtils.generateStructureHeader(namespaceURI, javaType, context,
                                         sink, nsStack, xjmr);
    sink.write(StringUtils.lineSeparator);
    
    // Only the proxy Campsite is accepted; any other source object throws ClassCastException.
    Campsite bean = (Campsite)src;
    Parameter param;
    
    // description.
    param = new Parameter("description",
                          (stringClass != null) ? stringClass
                          : (stringClass = CampsiteSerializer.classForName("java.lang.String")),
                          bean.description_Elem, null);
    
    // The registry serializer for Parameter writes each value as an element named after the
    // parameter.
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    // size.
    param = new Parameter("size", int.class, new Integer(bean.size_Elem), null);
    
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    // shade.
    param = new Parameter("shade", int.class, new Integer(bean.shade_Elem), null);
    
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    // The closing tag reuses context, the same name the structure header gave the opening tag.
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String namespaceURI, QName elementType, Node src,
      XMLJavaMappingRegistry xjmr, SOAPContext ctx)
      throws IllegalArgumentException {
        
    // Advance to the first subelement.
    Element root = (Element)src;
    // Starts from the first element child, so whitespace text between elements is skipped.
    Element e = DOMUtils.getFirstChildElement(root);
    
    Campsite bean;
    
    // Create a new bean instance.
    try {
      // The proxy Campsite needs an accessible no-argument constructor, and any construction
      // failure becomes IllegalArgumentException.
      bean = (Campsite)((campsiteClass != null) ? campsiteClass
                        : (campsiteClass = CampsiteSerializer.classForName("com.zalbeLia.proxy.Campsite")))
                        .newInstance();
    } catch (Exception exp) {
      throw new IllegalArgumentException("Problem instantiating bean: " + exp.getMessage());
    }
    
    while (e != null) {
      Parameter parm;
      
      // Unmarshall the sub-element.
      parm = (Parameter)xjmr.unmarshall(namespaceURI, RPCConstants.Q_ELEM_PARAMETER,
                                        e, ctx).value;
      
      // Based on the name, fill in the value.
      String name = e.getTagName();
      // Tag names decide the field. Unknown tags are ignored, a repeated tag keeps its last value,
      // and an absent tag leaves the field's default.
      if (name.equals("description")) {
        bean.description_Elem = (String)parm.getValue();
      }
      if (name.equals("size")) {
        // The cast expects an Integer from the registry; any other decoded type throws
        // ClassCastException.
        bean.size_Elem = ((Integer)parm.getValue()).intValue();
      }
      if (name.equals("shade")) {
        bean.shade_Elem = ((Integer)parm.getValue()).intValue();
      }
      
      // Advance to the next sub-element.
      e = DOMUtils.getNextSiblingElement(e);
    }
        
    // Return a bean wrapper around the bean.
    return new Bean((campsiteClass != null) ? campsiteClass
                    : (campsiteClass = CampsiteSerializer.classForName("com.zalbeLia.proxy.Campsite")),
                    bean);
  }
}
