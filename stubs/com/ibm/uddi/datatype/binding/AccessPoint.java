package com.ibm.uddi.datatype.binding;

import java.io.Serializable;

/**
 * Stand-in for UDDI4J 1.x's access point: the URL a binding template is reached at.
 */
public class AccessPoint implements Serializable {

  private String text;

  public AccessPoint(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
