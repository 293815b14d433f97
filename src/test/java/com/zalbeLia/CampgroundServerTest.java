/*
 * Starts one server on port 8090 for the whole class and reaches each campground through a
 * CampgroundProxy aimed at its own context's rpcrouter. The tests check prices, campsite listings,
 * reservations, and how server-side argument errors come back as SOAP faults. The server is shared
 * by every test and its services have application scope, so a reservation stays in place for the
 * rest of the run.
 */
package com.zalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalbeLia.proxy.CampgroundProxy;
import java.net.URL;
import org.apache.soap.SOAPException;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CampgroundServerTest {

    private static Server server;

    @BeforeClass
    public static void startServer()
	throws Exception
    {
	server = CampgroundServer.start( 8090 );
    }

    @AfterClass
    public static void stopServer()
	throws Exception
    {
	server.stop();
    }

    private static CampgroundProxy campground( String name )
	throws Exception
    {
	CampgroundProxy proxy = new CampgroundProxy();
	proxy.setEndPoint( new URL( "http://localhost:8090/" +name +"/servlet/rpcrouter" ) );
	return proxy;
    }

    @Test
    public void braroTixPricesListsAndReserves()
	throws Exception
    {
	CampgroundProxy braroTix = campground( "braroTix" );
	assertEquals( 25, braroTix.computePrice( 0 ) );
	assertEquals( 5, braroTix.computePrice( 3 ) );
	assertEquals( 3, braroTix.getNumberOfCampsites() );
	Campsite campsite = braroTix.getCampsite( 2 );
	assertTrue( campsite.getDescription().startsWith( "This is a nice, big site" ) );
	assertEquals( 950, campsite.getSize() );
	assertEquals( 3, campsite.getShade() );
	// The first call with these arguments succeeds and the identical second call returns false.
	// The application-scoped BraroTix instance keeps the first reservation between calls.
	assertTrue( braroTix.reserveCampsite( 2, 1, "Sam" ) );
	assertFalse( braroTix.reserveCampsite( 2, 1, "Sam" ) );
    }

    @Test
    public void dorvoNorPricesListsAndReserves()
	throws Exception
    {
	CampgroundProxy dorvoNor = campground( "dorvoNor" );
	assertEquals( 15, dorvoNor.computePrice( 0 ) );
	assertEquals( 10, dorvoNor.computePrice( 3 ) );
	assertEquals( 2, dorvoNor.getNumberOfCampsites() );
	Campsite campsite = dorvoNor.getCampsite( 1 );
	assertEquals( "On the riverbank", campsite.getDescription() );
	assertEquals( 450, campsite.getSize() );
	assertEquals( 10, campsite.getShade() );
	// Same check against DorvoNor's own instance, which the context split keeps apart from
	// BraroTix's reservations.
	assertTrue( dorvoNor.reserveCampsite( 2, 1, "Sam" ) );
	assertFalse( dorvoNor.reserveCampsite( 2, 1, "Sam" ) );
    }

    @Test
    public void invalidDayAndCampsiteComeBackAsFaults()
	throws Exception
    {
	CampgroundProxy braroTix = campground( "braroTix" );
	// The server's exception reaches the client as a SOAPException whose message carries the
	// server's text, so the test matches on a substring.
	SOAPException day = assertThrows( SOAPException.class, () -> braroTix.computePrice( 9 ) );
	assertTrue( day.getMessage().contains( "Invalid day of week: 9" ) );
	// BraroTix reports 3 campsites and getCampsite(2) succeeds, so 3 is one past the last valid
	// number.
	SOAPException campsite = assertThrows( SOAPException.class, () -> braroTix.getCampsite( 3 ) );
	assertTrue( campsite.getMessage().contains( "Invalid campsite number: 3" ) );
    }
}
