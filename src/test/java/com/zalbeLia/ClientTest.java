/*
 * Runs the command-line Client end to end. It starts the campground server, publishes both
 * campgrounds into a fresh registry file, then feeds Client scripted answers on standard input and
 * inspects what it printed. Client.main runs in this JVM, so standard input and output are swapped
 * for each call.
 */
package com.zalbeLia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs Client as a camper does, answering its two questions; returns what it printed.
     */
    private static String runClient( String dayOfWeek, String answers )
	throws Exception
    {
	// Saved so that the finally block restores them even if Client throws; otherwise later code
	// would keep reading from and printing into these buffers.
	InputStream in = System.in;
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	System.setIn( new ByteArrayInputStream( answers.getBytes() ) );
	// Autoflush, so everything Client printed is in the buffer by the time it is read.
	System.setOut( new PrintStream( printed, true ) );
	try {
	    Client.main( new String[] { dayOfWeek } );
	} finally {
	    System.setIn( in );
	    System.setOut( out );
	}
	return printed.toString();
    }

    @Test
    public void findsPricesListsAndReservesOnce()
	throws Exception
    {
	// Binds 8090, the port the registered endpoints name, and is stopped in finally so the port is
	// free for the other test classes.
	Server server = CampgroundServer.start( 8090 );
	try {
	    UDDITest.registerCampgrounds( new File( folder.getRoot(), "registry.ser" ) );
	    // Day "6" with two answers, one per line. The first selects entry (0) of the printed list,
	    // DorvoNor, whose price comes out as 15.
	    String printed = runClient( "6", "0\n0\n" );
	    // DorvoNor is listed first because registerCampgrounds publishes it first and the registry
	    // returns entries in publication order.
	    assertTrue( printed.contains( "(0) Campground DorvoNor\n(1) Campground BraroTix\n" ) );
	    assertTrue( printed.contains( "Price: 15\n" ) );
	    assertTrue( printed.contains( "Campsite 0: Very nice view\n Size: 500 square feet, Shade(1-10):  8\n" ) );
	    assertTrue( printed.contains( "Campsite 1: On the riverbank\n Size: 450 square feet, Shade(1-10):  10\n" ) );
	    assertTrue( printed.contains( "Success: true" ) );
	    // A second run with the same answers fails because the first reservation is still held by
	    // the running server.
	    assertTrue( runClient( "6", "0\n0\n" ).contains( "Success: false" ) );
	    // Choosing BraroTix and giving an empty second answer prints no Success line at all.
	    assertFalse( runClient( "6", "1\n\n" ).contains( "Success" ) );
	} finally {
	    server.stop();
	}
    }
}
