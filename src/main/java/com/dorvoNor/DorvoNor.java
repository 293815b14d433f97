/*
 * Runs a two-site campground behind the Campground interface, with a seven-day by campsite
 * schedule of customer names. Prices depend only on the day of week. Reservations fill empty
 * schedule slots on a first-come basis.
 */
package com.dorvoNor;

import com.zalbeLia.Campground;
import com.zalbeLia.Campsite;

public class DorvoNor implements Campground {

    private Campsite[] campsites = new Campsite[2];
    /**
     * schedule[day][site] holds the name of the customer who reserved that site on that day, or
     * null while the site is free.
     */
    private String[][] schedule;

    public DorvoNor() {
	campsites[0] = new Campsite("Very nice view", 500, 8);
	campsites[1] = new Campsite("On the riverbank", 450, 10);

	schedule = new String[7][];
	for( int day = 0; day < schedule.length; day++ ) {
	    schedule[day] = new String[campsites.length];
	}
	for( int day = 0; day < 7; day++ ) {
	    for( int camp = 0; camp < campsites.length; camp++ ) {
		schedule[day][camp] = null;
	    }
	}
    }

    public int computePrice( int dayOfWeek )
	throws IllegalArgumentException
    {
	// Days 0 and 6 cost 15 and days 1 to 5 cost 10; for example, 3 gives 10 and 7 throws.
	switch( dayOfWeek ) {
	case 0:
	case 6:
	    return 15;
	    
	case 1:
	case 2:
	case 3:
	case 4:
	case 5:
	    return 10;
	    
	default:
	    throw new IllegalArgumentException("Invalid day of week: " +dayOfWeek );
	}
    }

    public Campsite getCampsite( int id )
    {
	return campsites[id];
    }

    public int getNumberOfCampsites()
    {
	return campsites.length;
    }

    public boolean reserveCampsite( int dayOfWeek, int id, String customer )
    {
	// we don't do any range checking here to keep the example simple
	if( null != schedule[dayOfWeek][id] ) {
	    return false;
	}
	schedule[dayOfWeek][id] = customer;
	return true;
    }

    // no main because we are a service not an application.  See DorvoNorRegister.
}
