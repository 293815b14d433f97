/*
 * Contract for a campground: day-of-week pricing, campsite lookup by index, and per-day
 * reservations.
 */
package com.zalbeLia;

public interface Campground {

    public int computePrice( int dayOfWeek );

    public Campsite getCampsite( int id );

    public int getNumberOfCampsites();

    public boolean reserveCampsite( int dayOfWeek, int id, String customer );

}
