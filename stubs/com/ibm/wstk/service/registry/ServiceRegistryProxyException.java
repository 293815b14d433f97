package com.ibm.wstk.service.registry;

/**
 * Stand-in for the IBM Web Services Toolkit's registry exception, thrown when the registry can't
 * be read or written.
 */
public class ServiceRegistryProxyException extends Exception {

  public ServiceRegistryProxyException(String message) {
    super(message);
  }
}
