package com.zalbeLia;

import org.apache.soap.Constants;
import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.TypeMapping;
import org.apache.soap.server.http.RPCRouterServlet;
import org.apache.soap.server.http.ServerHTTPUtils;
import org.apache.soap.util.xml.QName;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Hosts BraroTix and DorvoNor as the Apache SOAP RPC service urn:Campground. Both use the same URN
 * and Apache SOAP keeps one service manager per servlet context, so each campground has its own
 * context, /braroTix and /dorvoNor, with the rpcrouter at /servlet/rpcrouter.
 */
public class CampgroundServer {

    /**
     * Blocks until the server stops; 8090 matches the endpoint URLs that UDDITest registers for
     * both campgrounds.
     */
    public static void main( String[] args )
	throws Exception
    {
	start( 8090 ).join();
    }

    /**
     * Returns the running server, and the caller has to stop it. Both contexts are added before
     * start so both are served from the first request.
     */
    public static Server start( int port )
	throws Exception
    {
	Server server = new Server( port );
	ContextHandlerCollection contexts = new ContextHandlerCollection();
	server.setHandler( contexts );
	// This path is part of the endpoint URL each campground is registered under, so it must change
	// together with UDDITest and the tests' proxy URLs.
	addCampground( contexts, "/braroTix", "com.braroTix.BraroTix" );
	addCampground( contexts, "/dorvoNor", "com.dorvoNor.DorvoNor" );
	server.start();
	return server;
    }

    private static void addCampground( ContextHandlerCollection contexts, String path, String campgroundClass )
	throws Exception
    {
	// RPCRouterServlet asks for a session, so the context needs a session manager.
	ServletContextHandler context = new ServletContextHandler( contexts, path, ServletContextHandler.SESSIONS );
	context.addServlet( RPCRouterServlet.class, "/servlet/rpcrouter" );

	// Application scope, so reservations last from one call to the next; Campsite goes on the
	// wire as the bean that CampgroundProxy maps on its side.
	DeploymentDescriptor descriptor = new DeploymentDescriptor();
	descriptor.setID( "urn:Campground" );
	descriptor.setProviderType( DeploymentDescriptor.PROVIDER_JAVA );
	descriptor.setProviderClass( campgroundClass );
	descriptor.setScope( DeploymentDescriptor.SCOPE_APPLICATION );
	// Only these methods can be called through the rpcrouter; any other method name comes back as
	// a fault.
	descriptor.setMethods( new String[] { "computePrice", "getCampsite", "getNumberOfCampsites", "reserveCampsite" } );
	String beanSerializer = "org.apache.soap.encoding.soapenc.BeanSerializer";
	// The QName has to be the one the client maps Campsite to (CampsiteSerializerTest uses the
	// same one), or the client can't read the returned bean.
	descriptor.setMappings( new TypeMapping[] {
	    new TypeMapping( Constants.NS_URI_SOAP_ENC, new QName( "http://proxy.zalbeLia.com", "Campsite" ),
		"com.zalbeLia.Campsite", beanSerializer, beanSerializer ) } );
	// Each context has its own service manager, so deploying here doesn't replace the other
	// campground's urn:Campground.
	ServerHTTPUtils.getServiceManagerFromContext( context.getServletContext() ).deploy( descriptor );
    }
}
