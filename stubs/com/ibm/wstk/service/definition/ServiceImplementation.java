package com.ibm.wstk.service.definition;

import java.io.Serializable;
import java.util.Vector;

/**
 * Stand-in for the IBM Web Services Toolkit's service implementation, a UDDI business service:
 * its port names and, in the same order, one binding template per port. The registry sets its
 * service key when it is published.
 */
public class ServiceImplementation implements Serializable {

  private String name;
  private String[] portNames;
  private Vector bindingTemplateList;
  private String serviceKey;

  public ServiceImplementation(String name, String[] portNames, Vector bindingTemplateList) {
    this.name = name;
    this.portNames = portNames;
    this.bindingTemplateList = bindingTemplateList;
  }

  public String getName() {
    return name;
  }

  public String[] getPortNames() {
    return portNames;
  }

  public Vector getBindingTemplateList() {
    return bindingTemplateList;
  }

  public String getServiceKey() {
    return serviceKey;
  }

  public void setServiceKey(String serviceKey) {
    this.serviceKey = serviceKey;
  }
}
