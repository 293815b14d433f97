/*
 * Publishes the DorvoNor campground to a service registry and prints the key returned at each
 * step. It publishes a provider, then a service interface, then a SOAP service definition tied to
 * that provider. The names and URLs come from the command line.
 */
package com.dorvoNor;

import com.ibm.wstk.service.definition.ServiceDefinition;
import com.ibm.wstk.service.definition.ServiceInterface;
import com.ibm.wstk.service.definition.soap.SOAPServiceDefinition;
import com.ibm.wstk.service.provider.ServiceProvider;
import com.ibm.wstk.service.registry.ServiceRegistryProxy;
import com.ibm.wstk.service.util.CategoryList;
import com.ibm.wstk.soap.SOAPServiceManagerProxy;

public class DorvoNorRegister {

    public static void main( String[] args )
	throws Exception
    {
	ServiceRegistryProxy registry = new ServiceRegistryProxy();
	// The arguments are the interface name, implementation name, instance URL and manager URL, at
	// indexes 0 to 3. With fewer than four, this line throws before anything is published.
	String serviceManagerURL = args[3];
	SOAPServiceManagerProxy serviceManager = new SOAPServiceManagerProxy( serviceManagerURL );
	// The same category list tags the provider, the interface and the definition.
	CategoryList categories = new CategoryList();
	categories.addCategory( "UUID:DB77450D-9FA8-45D4-A7BC-04411D14E384", "Travel, Food, Lodging and Entertainment Services", "90" );

	// publish provider
	ServiceProvider provider =
	    registry.publish( new ServiceProvider(
		"DorvoNor", "Borrego Campground", categories ) );
	System.out.println( "\tProvider Business Key: " +provider.getBusinessKey() );

	// publish interface
	String serviceInterfaceName = args[0];
	ServiceInterface serviceInterface =
	    registry.publish( new ServiceInterface(
		serviceInterfaceName, categories ) );	
	System.out.println( "\tInterface tModel Key: " +serviceInterface.getTModelKey() );

	// publish definition
	String implementationName = args[1];
	String serviceInstanceURL = args[2];
	// The definition is published under the provider returned earlier, so the provider must be
	// published first.
	ServiceDefinition implementation = registry.publish( provider,
	    new SOAPServiceDefinition(
		implementationName, categories, serviceInstanceURL, serviceManagerURL ) );
	System.out.println( "\tImplementation Service Key: " +implementation.getServiceImplementation().getServiceKey() );
    }
}
