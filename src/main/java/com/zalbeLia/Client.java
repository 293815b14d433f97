/*
 * Command-line client that lists campground endpoints found through UDDI and asks the user to pick
 * one by number. It points a proxy at that URL and prints the price for the day given in args[0].
 * It then lists every campsite and reserves the one the user types.
 */
package com.zalbeLia;

import com.zalbeLia.proxy.CampgroundProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class Client {

    public static void main( String[] args )
	throws Exception
    {
	// get a client proxy
	CampgroundProxy client = new CampgroundProxy();

	// do the lookup
	ServiceDescriptor[] descriptorList = UDDI.getServiceEndPoints( "Campground", "CampgroundPort" );
	System.out.println( "Campgrounds: " );
	for( int i = 0; i < descriptorList.length; i++ ) {
	    System.out.println( "(" +i +") " +descriptorList[i].description );
	}
	System.out.println( "Enter campground number: " );
	BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
	String response = in.readLine();
	// Non-numeric input throws NumberFormatException, and a number outside the listed range throws
	// ArrayIndexOutOfBoundsException on the next line.
	int index = Integer.parseInt( response );
	System.out.println( "URL from UDDI: " +descriptorList[index].url );

	// set the real endPoint for this client
	client.setEndPoint( new URL( descriptorList[index].url) );

	// price check
	int dayOfWeek = Integer.parseInt( args[0] );
	System.out.println( "Price: " +client.computePrice( dayOfWeek ) );

	// list the campsites
	int numberOfCampsites = client.getNumberOfCampsites();
	for( int i = 0; i < numberOfCampsites; i++ ) {
	    Campsite campsite = client.getCampsite( i );
	    System.out.println( "Campsite " +i+ ": " +campsite.getDescription()
		+"\n Size: " +campsite.getSize() +" square feet, Shade(1-10):  " +campsite.getShade() );
	}

	// make reservation
	System.out.println( "Choose campsite: " );
	String selectedCampsite = in.readLine();
	// An empty line skips the reservation.
	if( selectedCampsite.length() > 0 ) {
	    int id = Integer.parseInt( selectedCampsite );
	    // Every reservation is made under the fixed name "Sam"; false means the campground refused
	    // it.
	    boolean success = client.reserveCampsite( dayOfWeek, id, "Sam" );
	    System.out.println( "Success: " +success );
	}
    }

}
