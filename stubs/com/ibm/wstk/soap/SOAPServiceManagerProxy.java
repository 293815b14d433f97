package com.ibm.wstk.soap;

/**
 * Stand-in for the IBM Web Services Toolkit's SOAP service manager proxy; it keeps the service
 * manager's URL, and the register programs only construct it.
 */
public class SOAPServiceManagerProxy {

  private String url;

  public SOAPServiceManagerProxy(String url) {
    this.url = url;
  }
}
