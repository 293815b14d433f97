package com.ibm.wstk.service.registry;

import com.ibm.wstk.service.definition.ServiceDefinition;
import com.ibm.wstk.service.definition.ServiceInterface;
import com.ibm.wstk.service.provider.ServiceProvider;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;
import java.util.Vector;

/**
 * Stand-in for the IBM Web Services Toolkit's registry proxy together with the UDDI registry it
 * talks to: every published entry is kept in one file, uddi-registry.ser in the working directory
 * unless the system property wstk.registry.file names another, so that what one program
 * publishes another run finds.
 */
public class ServiceRegistryProxy {

  private File file = new File(System.getProperty("wstk.registry.file", "uddi-registry.ser"));

  public ServiceProvider publish(ServiceProvider provider) throws ServiceRegistryProxyException {
    provider.setBusinessKey(newKey());
    store(provider);
    return provider;
  }

  public ServiceInterface publish(ServiceInterface serviceInterface)
      throws ServiceRegistryProxyException {
    serviceInterface.setTModelKey(newKey());
    store(serviceInterface);
    return serviceInterface;
  }

  public ServiceDefinition publish(ServiceProvider provider, ServiceDefinition definition)
      throws ServiceRegistryProxyException {
    definition.getServiceImplementation().setServiceKey(newKey());
    store(definition);
    return definition;
  }

  public ServiceProvider[] findServiceProviders(String name, boolean caseSensitive)
      throws ServiceRegistryProxyException {
    Vector found = find(ServiceProvider.class, name, caseSensitive);
    return (ServiceProvider[]) found.toArray(new ServiceProvider[found.size()]);
  }

  public ServiceDefinition[] findServices(String name, boolean caseSensitive)
      throws ServiceRegistryProxyException {
    Vector found = find(ServiceDefinition.class, name, caseSensitive);
    return (ServiceDefinition[]) found.toArray(new ServiceDefinition[found.size()]);
  }

  /**
   * A UDDI name search is a leftmost match: every entry of the type whose name begins with name.
   */
  private Vector find(Class type, String name, boolean caseSensitive)
      throws ServiceRegistryProxyException {
    Vector found = new Vector();
    Vector entries = load();
    for (int i = 0; i < entries.size(); i++) {
      Object entry = entries.elementAt(i);
      if (type.isInstance(entry)) {
        String entryName = (entry instanceof ServiceProvider) ? ((ServiceProvider) entry).getName()
            : ((ServiceDefinition) entry).getServiceImplementation().getName();
        if (entryName.regionMatches(!caseSensitive, 0, name, 0, name.length())) {
          found.addElement(entry);
        }
      }
    }
    return found;
  }

  private static String newKey() {
    return UUID.randomUUID().toString().toUpperCase();
  }

  private Vector load() throws ServiceRegistryProxyException {
    if (!file.exists()) {
      return new Vector();
    }
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      return (Vector) in.readObject();
    } catch (Exception e) {
      throw new ServiceRegistryProxyException("Can't read the registry " + file + ": " + e);
    }
  }

  private void store(Object entry) throws ServiceRegistryProxyException {
    Vector entries = load();
    entries.addElement(entry);
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(entries);
    } catch (Exception e) {
      throw new ServiceRegistryProxyException("Can't write the registry " + file + ": " + e);
    }
  }
}
