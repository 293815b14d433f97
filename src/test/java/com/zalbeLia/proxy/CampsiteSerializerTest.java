/*
 * Checks that each of the two custom Campsite serializers can write a campsite as SOAP-encoded XML
 * and read it back unchanged. roundTrip maps the serializer to the Campsite QName, marshalls a
 * parameter into a string, and wraps it in an element that declares the xsi and xsd prefixes. It
 * then parses that and unmarshalls the first child. Unqualified Campsite here is the proxy
 * package's class, while com.zalbeLia.Campsite is written out by its full name.
 */
package com.zalbeLia.proxy;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLParserUtils;
import org.junit.Test;
import org.xml.sax.InputSource;

public class CampsiteSerializerTest {

  /**
   * Marshalls value as a Campsite parameter through a SOAPMappingRegistry, parses the XML written
   * and unmarshalls it again, as Apache SOAP does on the two ends of a call.
   */
  private static Campsite roundTrip(Object serializer, Class javaType, Object value) throws Exception {
    SOAPMappingRegistry smr = new SOAPMappingRegistry();
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://proxy.zalbeLia.com", "Campsite"),
        javaType, (Serializer) serializer, (Deserializer) serializer);
    StringWriter sink = new StringWriter();
    // Marshalling as Parameter.class lets the registry's parameter serializer write the "campsite"
    // element and hand the value to the serializer mapped for javaType.
    smr.marshall(Constants.NS_URI_SOAP_ENC, Parameter.class,
        new Parameter("campsite", javaType, value, null), null, sink, new NSStack(), new SOAPContext());
    // The wrapper declares xsi and xsd, as an envelope would, so any such prefixes in the fragment
    // resolve when it is parsed.
    String xml = "<body xmlns:xsi='" + Constants.NS_URI_CURRENT_SCHEMA_XSI + "' xmlns:xsd='"
        + Constants.NS_URI_CURRENT_SCHEMA_XSD + "'>" + sink + "</body>";
    org.w3c.dom.Element body = XMLParserUtils.getXMLDocBuilder()
        .parse(new InputSource(new StringReader(xml))).getDocumentElement();
    // Q_ELEM_PARAMETER selects the parameter deserializer, which passes the element's content to
    // the deserializer mapped for the Campsite QName; .value unwraps the result.
    Parameter param = (Parameter) smr.unmarshall(Constants.NS_URI_SOAP_ENC,
        RPCConstants.Q_ELEM_PARAMETER, DOMUtils.getFirstChildElement(body), new SOAPContext()).value;
    // The cast holds in both tests, so the Comp serializer reads back the proxy Campsite even
    // though it wrote com.zalbeLia.Campsite.
    return (Campsite) param.getValue();
  }

  @Test
  public void compressedDescriptionSurvivesTheRoundTrip() throws Exception {
    // Three descriptions: a short one, a long sentence, and "Very nice view." repeated seven
    // times.
    String[] descriptions = {"Very nice view", "This is a nice, big site that gets plenty of sunshine"
        + " and has a lot of room for setting up several tents.", "Very nice view. Very nice view."
        + " Very nice view. Very nice view. Very nice view. Very nice view. Very nice view."};
    for (int i = 0; i < descriptions.length; i++) {
      // Writes the server-side Campsite (description, size 950, shade 3) and compares the proxy
      // object's public fields with the originals.
      Campsite campsite = roundTrip(new CampsiteCompSerializer(), com.zalbeLia.Campsite.class,
          new com.zalbeLia.Campsite(descriptions[i], 950, 3));
      assertEquals(descriptions[i], campsite.description_Elem);
      assertEquals(950, campsite.size_Elem);
      assertEquals(3, campsite.shade_Elem);
    }
  }

  @Test
  public void proxyCampsiteSurvivesTheRoundTrip() throws Exception {
    // The proxy Campsite goes both ways through CampsiteSerializer.
    Campsite campsite = roundTrip(new CampsiteSerializer(), Campsite.class,
        new Campsite("On the riverbank", 450, 10));
    assertEquals("On the riverbank", campsite.description_Elem);
    assertEquals(450, campsite.size_Elem);
    assertEquals(10, campsite.shade_Elem);
  }
}
