/*
 * Client stub for a campground SOAP RPC service: each remote operation sets the method name and
 * parameters on one shared Call, invokes it at the current endpoint with a fixed SOAPAction, and
 * either unwraps the return value or rethrows a SOAP fault as a SOAPException. The constructor
 * registers a bean mapping for campsite results and sets a default local endpoint, which
 * setEndPoint can replace. Every method is synchronized, which keeps one request's method name and
 * parameters on the shared Call from mixing with another thread's.
 */
package com.zalbeLia.proxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.encoding.soapenc.BeanSerializer;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCMessage;
import org.apache.soap.rpc.Response;
import org.apache.soap.util.xml.QName;

public class CampgroundProxy  {
  // Attribute
  private Call call = new Call();
  /**
   * While null, every remote operation throws a client fault before sending; the constructor sets
   * it, so it becomes null again only through setEndPoint(null).
   */
  private URL url = null;
  private String SOAPActionURI = "";

  // Constructor
  public CampgroundProxy() throws MalformedURLException {
    // SOAP mapping registry creation
    smr = call.getSOAPMappingRegistry();

    // Element Mappings
    org.apache.soap.encoding.soapenc.BeanSerializer beanSer;

    // Maps the Campsite element in the proxy namespace to com.zalbeLia.Campsite, so
    // getCampsite can cast the decoded bean.
    beanSer = new org.apache.soap.encoding.soapenc.BeanSerializer();
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, 
      new QName("http://proxy.zalbeLia.com", "Campsite"), 
        com.zalbeLia.Campsite.class, 
            beanSer, beanSer);

    // Set once here; because the same Call is reused, this target and encoding apply to every
    // later invocation.
    call.setTargetObjectURI("urn:Campground");
    call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
    // The constructor's MalformedURLException can only come from this line.
    url = new URL("http://localhost:8090/soap/servlet/rpcrouter");
    SOAPActionURI = "urn:Campground";
  }

  public synchronized int computePrice(int param1) throws SOAPException {
    if (url == null) {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via CampgroundProxy.setEndPoint(URL).");
    }
    // Build the call.
    call.setMethodName("computePrice");
    
    Vector params = new Vector();
    // The null encoding style lets the parameter take the SOAP encoding set on the call in the
    // constructor.
    params.addElement(new Parameter("meth1_inType1", int.class, new Integer(param1), null));
    call.setParams(params);
    
    // Sends the request and waits for the reply; transport failures surface as a SOAPException
    // from this call.
    Response response = call.invoke(url, SOAPActionURI);
    
    if (!response.generatedFault()) {
      
      Parameter ret1 = response.getReturnValue();
      // The return value must decode to an Integer; any other type raises ClassCastException here.
      int ret = ((Integer)ret1.getValue()).intValue();
      
      return ret;
     } else {
      Fault fault = response.getFault();
      // Server faults are turned into the same exception type as the missing-URL check, so callers
      // handle both one way.
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }
  }
 

  public synchronized com.zalbeLia.Campsite getCampsite(int param1) throws SOAPException {
    if (url == null) {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via CampgroundProxy.setEndPoint(URL).");
    }
    // Build the call.
    call.setMethodName("getCampsite");
    
    Vector params = new Vector();
    params.addElement(new Parameter("meth2_inType1", int.class, new Integer(param1), null));
    call.setParams(params);
    
    Response response = call.invoke(url, SOAPActionURI);
    
    if (!response.generatedFault()) {
      
      Parameter ret1 = response.getReturnValue();
      // Works only because the constructor mapped the Campsite element to this class for
      // deserialization.
      com.zalbeLia.Campsite ret = (com.zalbeLia.Campsite)ret1.getValue();
      
      return ret;
     } else {
      Fault fault = response.getFault();
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }
  }


  public synchronized URL getEndPoint() {
    return url;
  }


  public synchronized int getNumberOfCampsites() throws SOAPException {
    if (url == null) {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via CampgroundProxy.setEndPoint(URL).");
    }
    // Build the call.
    call.setMethodName("getNumberOfCampsites");
    
    // Setting an empty vector replaces the parameters left on the shared Call by a previous
    // operation.
    Vector params = new Vector();
    call.setParams(params);
    
    Response response = call.invoke(url, SOAPActionURI);
    
    if (!response.generatedFault()) {
      
      Parameter ret1 = response.getReturnValue();
      int ret = ((Integer)ret1.getValue()).intValue();
      
      return ret;
     } else {
      Fault fault = response.getFault();
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }
  }


  public synchronized boolean reserveCampsite(int param1, int param2, java.lang.String param3) throws SOAPException {
    if (url == null) {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, 
        "A URL must be specified via CampgroundProxy.setEndPoint(URL).");
    }
    // Build the call.
    call.setMethodName("reserveCampsite");
    
    Vector params = new Vector();
    params.addElement(new Parameter("meth4_inType1", int.class, new Integer(param1), null));
    params.addElement(new Parameter("meth4_inType2", int.class, new Integer(param2), null));
    // A null param3 is passed on as a null value.
    params.addElement(new Parameter("meth4_inType3", String.class, param3, null));
    call.setParams(params);
    
    Response response = call.invoke(url, SOAPActionURI);
    
    if (!response.generatedFault()) {
      
      Parameter ret1 = response.getReturnValue();
      // The service's reply must decode to a Boolean for this unwrap to succeed.
      boolean ret = ((Boolean)ret1.getValue()).booleanValue();
      
      return ret;
     } else {
      Fault fault = response.getFault();
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }
  }


  public synchronized void setEndPoint(URL newEndPoint) {
    // Not validated; passing null makes every later remote call fail with the client fault.
    url = newEndPoint;
  }


  /**
   * The Call's own mapping registry, so mappings added through it take effect on every invocation.
   */
  private SOAPMappingRegistry smr;
}
