package com.ibm.wstk.service.definition;

import java.io.Serializable;

/**
 * Stand-in for the IBM Web Services Toolkit's service definition: the published implementation of
 * a service.
 */
public class ServiceDefinition implements Serializable {

  protected ServiceImplementation serviceImplementation;

  public ServiceImplementation getServiceImplementation() {
    return serviceImplementation;
  }
}
