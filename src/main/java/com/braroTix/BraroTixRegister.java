/*
 * Publishes a SOAP service to a registry from the command line. It finds a service provider by a
 * fixed name, builds a SOAP service definition from the arguments and one category, and publishes
 * it under that provider. It then prints the provider's business key and the new service's key.
 */
package com.braroTix;

import com.ibm.wstk.service.definition.ServiceDefinition;
import com.ibm.wstk.service.definition.soap.SOAPServiceDefinition;
import com.ibm.wstk.service.provider.ServiceProvider;
import com.ibm.wstk.service.registry.ServiceRegistryProxy;
import com.ibm.wstk.service.util.CategoryList;
import com.ibm.wstk.soap.SOAPServiceManagerProxy;

public class BraroTixRegister {
  public static void main(String[] args) throws Exception {
  
    ServiceRegistryProxy registry = new ServiceRegistryProxy();
  
    // The fourth argument is the endpoint for both the service manager proxy and the published
    // definition. The second and third arguments give the service name and document URL, so fewer
    // than four arguments stops the run with an index exception.
    String endpointUrl = args[3];
  
    SOAPServiceManagerProxy soapMgr = new SOAPServiceManagerProxy(endpointUrl);
  
    CategoryList categories = new CategoryList();
  
    // UUID value could vary for your categoryBag depending on the registry
    categories.addCategory("UUID:DB77450D-9FA8-45D4-A7BC-04411D14E384", "Travel, Food, Lodging and Entertainment Services", "90");
    ServiceProvider[] providers = registry.findServiceProviders("DorvoNor", true);
    // Only the first matching provider is used, and this line needs the search to return at least
    // one.
    ServiceProvider provider = providers[0];

    System.out.println("\tProvider Business Key: " + provider.getBusinessKey());
  
    // Create a service definition object instance.
    String serviceName = args[1];
    String documentURL = args[2];
    
    SOAPServiceDefinition sd1 = new SOAPServiceDefinition(serviceName, categories, documentURL, endpointUrl);
    
    ServiceDefinition newService = registry.publish(provider, sd1);
    
    System.out.println("\tImplementation Service Key: " + newService.getServiceImplementation().getServiceKey());
  
  }
}
