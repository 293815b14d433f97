/*
 * Looks up services by name in the UDDI registry and, for each one that offers the requested port,
 * returns a descriptor pairing that port's access point text with the service implementation's
 * name. Matches are collected into an array sized for every service and then trimmed to the number
 * actually found. A registry lookup error is printed to standard error and yields an empty array
 * instead of an exception.
 */
package com.zalbeLia;

import com.ibm.uddi.datatype.binding.BindingTemplate;
import com.ibm.wstk.service.definition.ServiceDefinition;
import com.ibm.wstk.service.definition.ServiceImplementation;
import com.ibm.wstk.service.registry.ServiceRegistryProxy;
import com.ibm.wstk.service.registry.ServiceRegistryProxyException;

public class UDDI {
    public static ServiceDescriptor [] getServiceEndPoints(String name, String portName)
    {
	try {
	    ServiceRegistryProxy registry = new ServiceRegistryProxy();
	    ServiceDefinition[] services = registry.findServices(name, true);
	    // Sized for the case where every service matches; found counts the filled slots, so unused
	    // trailing slots stay null until the copy below trims them.
	    ServiceDescriptor[] SD = new ServiceDescriptor[services.length];
	    int found = 0;

	    for (int i = 0; i < SD.length; i ++) {
		ServiceImplementation si = services[i].getServiceImplementation();

		String[] portNames = si.getPortNames();
		boolean portNameFound = false;
		int portNumber = 0;
		for (int j = 0; j < portNames.length; ++j) {
		    // The first matching name wins, and its index j is used to pick the binding template
		    // at the same position in the list.
		    if (portNames[j].equals(portName)) { portNumber = j ; portNameFound = true; break; }
		}
		// A service lacking the requested port is left out of the result.
		if (portNameFound == false) continue;
		BindingTemplate bindingTemplate = (BindingTemplate) si.getBindingTemplateList().elementAt(portNumber);
		SD[found++] = new ServiceDescriptor(bindingTemplate.getAccessPoint().getText(),
						    si.getName());
	    }
	    // For example, 5 services of which 3 have the port give found = 3 and a result of length 3
	    // holding the first 3 slots of SD.
	    ServiceDescriptor[] result = new ServiceDescriptor[found];
	    System.arraycopy(SD, 0, result, 0, found);
	    return result;
	} catch (ServiceRegistryProxyException registryException) {
	    System.err.println("Registry lookup error: " + registryException.getMessage());
	}
	// Reached after a registry error has been printed: no service is found.
	return new ServiceDescriptor[0];
    }
}
