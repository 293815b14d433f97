package com.ibm.uddi.datatype.binding;

import java.io.Serializable;

/**
 * Stand-in for UDDI4J 1.x's binding template: one port of a published service and its access
 * point.
 */
public class BindingTemplate implements Serializable {

  private AccessPoint accessPoint;

  public BindingTemplate(AccessPoint accessPoint) {
    this.accessPoint = accessPoint;
  }

  public AccessPoint getAccessPoint() {
    return accessPoint;
  }
}
