/*
 * Converts Campsite objects to and from SOAP-encoded XML for the Apache SOAP mapping registry,
 * sending the description as deflate-compressed Base64 text. marshall writes a struct header, then
 * description, size and shade as Parameter elements through the registry, then the closing tag.
 * unmarshall walks the child elements, lets the registry decode each one as a Parameter, and
 * copies the values into a new proxy Campsite, inflating the description. Both ends must use this
 * class, because a plain reader would see the description as Base64 text.
 */
package com.zalbeLia.proxy;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.soap.encoding.soapenc.Base64;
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
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CampsiteCompSerializer implements Serializer, Deserializer {
  
  /**
   * Class objects are looked up by name on first use and kept in these static fields; a race
   * between threads only repeats the lookup, which yields the same Class.
   */
  static Class stringClass;
  static Class parameterClass;
  static Class campsiteClass;

  /**
   * Turns the checked ClassNotFoundException into an Error, so the inline lookups in marshall and
   * unmarshall need no try blocks.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Compress the passed in String
   */
  private String compressIt(String param) {
    // getBytes uses the platform default charset, and decompressIt rebuilds the text with the
    // default too, so non-ASCII descriptions survive only when both ends share a charset.
    byte[] input = param.getBytes();
    System.out.println("Original length: " + input.length);
    Deflater compresser = new Deflater();
    compresser.setInput(input);
    compresser.finish();
    // Deflate adds at most a few bytes per block to the input, plus its header and checksum, so
    // short or random text, whose compressed stream is longer than the input, still fits.
    byte[] tempOutput = new byte[input.length + input.length / 1000 + 64];
    int len = compresser.deflate(tempOutput);
    compresser.end();
    System.out.println("Compressed length: " + len);
    // Copies only the len bytes deflate wrote, so the oversized buffer's unused zeros stay out of
    // the Base64 text. For example, a 1000-byte input gets a 1065-byte buffer, and perhaps 400 of
    // those bytes are kept.
    byte[] output = new byte[len];
    for (int j = 0; j < len; j++) {
      output[j] = tempOutput[j];
    }
    
    // Raw deflate bytes hold characters that XML forbids, so they travel as Base64 text.
    return Base64.encode(output);
  }

  /**
   * Uncompress the passed in String
   */
  private String decompressIt(String param) {
    Inflater decompresser = new Inflater();
    // The Base64 text is decoded back to raw deflate bytes, and getRemaining on the next line
    // counts those bytes.
    decompresser.setInput(Base64.decode(param));
    // Room for three times the input at first; while inflate() fills it, the buffer is doubled and
    // inflating goes on, so text that compresses better than that comes back whole.
    byte[] output = new byte[decompresser.getRemaining() * 3];
    int len;
    try {
      len = decompresser.inflate(output);
      // The loop runs only while the buffer came back completely full and the stream is
      // unfinished. With 40 compressed bytes the buffer goes 120, 241, 483 until inflate stops
      // short of the end.
      while (!decompresser.finished() && len == output.length) {
        output = Arrays.copyOf(output, output.length * 2 + 1);
        len += decompresser.inflate(output, len, output.length - len);
      }
      System.out.println("Inflated length: " + len);
    } catch (DataFormatException dfe) {
      // DataFormatException is checked, so it is rethrown as IllegalArgumentException, which this
      // serializer's methods declare.
      throw new IllegalArgumentException("Err: " + dfe.getMessage());
    } finally {
      // end() runs on success and on failure, releasing the inflater's native memory.
      decompresser.end();
    }
        
    return new String(output, 0, len);
  }

  public void marshall(String namespaceURI, Class javaType, Object src,
      Object context, Writer sink, NSStack nsStack,
      XMLJavaMappingRegistry xjmr, SOAPContext ctx)
      throws IllegalArgumentException, IOException {
        
    // The namespace scope pushed here holds any prefixes the header declares. It must be popped
    // after the closing tag so those prefixes do not reach sibling elements.
    nsStack.pushScope();
      
    // NOTE: fixed element names are used.
    SoapEncUtils.generateStructureHeader(namespaceURI, javaType, context,
                                         sink, nsStack, xjmr);
    sink.write(StringUtils.lineSeparator);
    
    // The outgoing object is the com.zalbeLia Campsite, read through getters. Incoming data is
    // built into the proxy Campsite instead.
    com.zalbeLia.Campsite bean = (com.zalbeLia.Campsite)src;
    Parameter param;
    
    // description.
    param = new Parameter("description",
                          (stringClass != null) ? stringClass
                          : (stringClass = CampsiteCompSerializer.classForName("java.lang.String")),
                          compressIt(bean.getDescription()), null);
    
    // The registry finds the serializer registered for Parameter, which writes an element named
    // after the parameter holding its value.
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteCompSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    // size.
    param = new Parameter("size", int.class, new Integer(bean.getSize()), null);
    
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteCompSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    // shade.
    param = new Parameter("shade", int.class, new Integer(bean.getShade()), null);
    
    xjmr.marshall(namespaceURI,
                  (parameterClass != null) ? parameterClass
                  : (parameterClass = CampsiteCompSerializer.classForName("org.apache.soap.rpc.Parameter")),
                  param, null, sink, nsStack, ctx);
    sink.write(StringUtils.lineSeparator);
    
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String namespaceURI, QName elementType, Node src,
      XMLJavaMappingRegistry xjmr, SOAPContext ctx)
      throws IllegalArgumentException {
        
    // Advance to the first subelement.
    Element root = (Element)src;
    // Starts from the first child element, so text and whitespace nodes between elements are
    // skipped.
    Element e = DOMUtils.getFirstChildElement(root);
    
    Campsite bean;
    
    // Create a new bean instance.
    try {
      // newInstance needs an accessible no-argument constructor, and any failure here becomes
      // IllegalArgumentException.
      bean = (Campsite)((campsiteClass != null) ? campsiteClass
                        : (campsiteClass = CampsiteCompSerializer.classForName("com.zalbeLia.proxy.Campsite")))
                        .newInstance();
    } catch (Exception exp) {
      throw new IllegalArgumentException("Error constructing object: " + exp.getMessage());
    }
    
    while (e != null) {
      Parameter parm;
      
      // Unmarshall the sub-element.
      parm = (Parameter)xjmr.unmarshall(namespaceURI, RPCConstants.Q_ELEM_PARAMETER,
                                        e, ctx).value;
      
      // Based on the name, fill in the value.
      String name = e.getTagName();
      // Tag names pick the field. Unknown tags are ignored, a repeated tag overwrites the earlier
      // value, and a missing tag leaves the field at its default.
      if (name.equals("description")) {
        bean.description_Elem = decompressIt((String)parm.getValue());
      }
      if (name.equals("size")) {
        // The cast expects the registry to decode size as an Integer; any other type throws
        // ClassCastException.
        bean.size_Elem = ((Integer)parm.getValue()).intValue();
      }
      if (name.equals("shade")) {
        bean.shade_Elem = ((Integer)parm.getValue()).intValue();
      }
      
      // Advance to the next sub-element.
      e = DOMUtils.getNextSiblingElement(e);
    }
    
    // The Bean pairs the proxy Campsite class with the filled instance, so the registry knows the
    // result's type.
    return new Bean((campsiteClass != null) ? campsiteClass
                    : (campsiteClass = CampsiteCompSerializer.classForName("com.zalbeLia.proxy.Campsite")),
                    bean);
  }
}
