package com.ibm.wstk.service.definition.soap;

import com.ibm.uddi.datatype.binding.AccessPoint;
import com.ibm.uddi.datatype.binding.BindingTemplate;
import com.ibm.wstk.service.definition.ServiceDefinition;
import com.ibm.wstk.service.definition.ServiceImplementation;
import com.ibm.wstk.service.util.CategoryList;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the IBM Web Services Toolkit's SOAP service definition. It reads the WSDL
 * implementation document at documentURL; each of its ports is reached at endpointURL.
 */
public class SOAPServiceDefinition extends ServiceDefinition {

  public SOAPServiceDefinition(String name, CategoryList categories, String documentURL,
      String endpointURL) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    NodeList ports = factory.newDocumentBuilder().parse(documentURL)
        .getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "port");
    String[] portNames = new String[ports.getLength()];
    Vector bindingTemplates = new Vector();
    for (int i = 0; i < portNames.length; i++) {
      portNames[i] = ((Element) ports.item(i)).getAttribute("name");
      bindingTemplates.addElement(new BindingTemplate(new AccessPoint(endpointURL)));
    }
    serviceImplementation = new ServiceImplementation(name, portNames, bindingTemplates);
  }
}
