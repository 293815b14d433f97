/*
 * Exercises UDDI.getServiceEndPoints against the file-backed registry. Before each test, both
 * campgrounds are published into a new registry file in a temporary folder. The file reaches the
 * registry through the wstk.registry.file system property, which ServiceRegistryProxy reads when
 * it is constructed.
 */
package com.zalbeLia;

import static org.junit.Assert.assertEquals;

import com.braroTix.BraroTixRegister;
import com.dorvoNor.DorvoNorRegister;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UDDITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Publishes both campgrounds, as README's register commands do, into a new registry file.
     */
    static void registerCampgrounds( File registry )
	throws Exception
    {
	// The property is JVM-wide and is read by each new ServiceRegistryProxy, so it must be set
	// before the register programs run.
	System.setProperty( "wstk.registry.file", registry.getPath() );
	// A relative path, resolved against the working directory, so the tests must run from the
	// project root.
	String wsdl = new File( "src/main/resources/Campground_Impl.wsdl" ).toURI().toString();
	// DorvoNor is published before BraroTix, and that order is what findsEveryRegisteredCampground
	// expects in found[0] and found[1].
	DorvoNorRegister.main( new String[] { "CampgroundInterface", "Campground DorvoNor", wsdl,
	    "http://localhost:8090/dorvoNor/servlet/rpcrouter" } );
	BraroTixRegister.main( new String[] { "", "Campground BraroTix", wsdl,
	    "http://localhost:8090/braroTix/servlet/rpcrouter" } );
    }

    @Before
    public void register()
	throws Exception
    {
	registerCampgrounds( new File( folder.getRoot(), "registry.ser" ) );
    }

    @Test
    public void findsEveryRegisteredCampground()
    {
	// The name search is a leftmost match, so "Campground" finds both "Campground DorvoNor" and
	// "Campground BraroTix". Only services that have a port named CampgroundPort are kept.
	ServiceDescriptor[] found = UDDI.getServiceEndPoints( "Campground", "CampgroundPort" );
	assertEquals( 2, found.length );
	assertEquals( "http://localhost:8090/dorvoNor/servlet/rpcrouter", found[0].url );
	assertEquals( "Campground DorvoNor", found[0].description );
	assertEquals( "http://localhost:8090/braroTix/servlet/rpcrouter", found[1].url );
	assertEquals( "Campground BraroTix", found[1].description );
    }

    @Test
    public void serviceWithoutThePortIsLeftOut()
	throws Exception
    {
	// A minimal WSDL whose only port is ReservationPort, so the service definition built from it
	// records just that port name.
	File wsdl = folder.newFile( "Reservation_Impl.wsdl" );
	Files.write( wsdl.toPath(), ( "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'>"
	    + "<service name='Reservation'><port name='ReservationPort'/></service></definitions>" ).getBytes() );
	DorvoNorRegister.main( new String[] { "ReservationInterface", "Campground Reservations",
	    wsdl.toURI().toString(), "http://localhost:8090/reservations" } );
	// "Campground Reservations" also begins with "Campground", so the name search finds it. It is
	// still left out of the CampgroundPort results, keeping the count at 2, while a search for
	// ReservationPort finds exactly that one service.
	assertEquals( 2, UDDI.getServiceEndPoints( "Campground", "CampgroundPort" ).length );
	assertEquals( 1, UDDI.getServiceEndPoints( "Campground", "ReservationPort" ).length );
    }
}
