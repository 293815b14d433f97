package com.braroTix;

import com.zalbeLia.Campground;
import com.zalbeLia.Campsite;

public class BraroTix implements Campground {

  /**
   * Every day gets one slot per campsite; null means the slot is free.
   */
  public BraroTix() {
  
    // Initialize the calendar for the campsites.
    for (int i = 0; i< schedule.length; i++) {
      schedule[i] = new String[campsites.length];
    }
  
    for (int i = 0; i < DAYS_PER_WEEK; i++) {
      for (int j = 0; j < campsites.length; j++) {
        schedule[i][j] = null;
      }


    }
  }

  /**
   * The days of the week, numbered from SUNDAY (0) to SATURDAY (6).
   */
  private static final int SATURDAY = 6;
  private static final int FRIDAY = 5;
  private static final int THURSDAY = 4;
  private static final int WEDNESDAY = 3;
  private static final int TUESDAY = 2;
  private static final int MONDAY = 1;
  private static final int SUNDAY = 0;

  /**
   * Number of days in the week, used as the row count of schedule.
   */
  private static final int DAYS_PER_WEEK = 7;

   /**
   * The campsites at this campground.
   */
  private Campsite[] campsites = {
    new Campsite("Mountain top campsite with a view of the entire valley.", 500, 8),
    new Campsite("This campsite is very popular since it is so secluded.", 450, 10),
    new Campsite("This is a nice, big site that gets plenty of sunshine and has a lot of room for setting up several tents.", 950, 3)
  };

  /**
   * Indexed [day][campsite]; each row is filled in the constructor, which runs after these
   * initializers so campsites already exists.
   */
  private String[][] schedule = new String[DAYS_PER_WEEK][];

  /**
   * Return the price to reserve a campsite on a given day.
   * @param day The day of the week, 0 = Sunday, 6 = Saturday.
   */
  public int computePrice( int day ) throws IllegalArgumentException {
    // Weekends cost 25, weekdays 5; values outside 0 to 6 are rejected.
    switch (day) {
      case SUNDAY:
      case SATURDAY:
        return 25;
      case FRIDAY:
      case MONDAY:
      case TUESDAY:
      case WEDNESDAY:
      case THURSDAY:
        return 5;
      default:
        throw new IllegalArgumentException("Invalid day of week: " + day);
    }
  }


  /**
   * Return information about one of the pre-defined campsites.
   * @return The information for the particular campsite.
   */
  public Campsite getCampsite(int index) {
    // Returns the shared instance, so callers that change it change the campground's own record.
    if (index < 0 || index >= campsites.length) {
      throw new IllegalArgumentException("Invalid campsite number: " + index);
    }
    return campsites[index];
  }

  /**
   * Return the number of campsites that this campground contains.
   * @return The number of campsites at this campground.
   */
  public int getNumberOfCampsites() {
    return campsites.length;
  }

  /**
   * Reserve a particular campsite for a given day.
   * @param day The day to reserve the campsite, 0 = Sunday, 6 = Saturday.
   * @param campsiteNumber Identifies which campsite to reserve.
   * @param lastName The last name that the reservation is under.
   * @return True if the reservation was successful, false otherwise.
   */
  public boolean reserveCampsite(int day, int campsiteNumber, String lastName) {
    if (day < 0 || day >= schedule.length) {
      throw new IllegalArgumentException("Invalid day of week: " + day);
    }
    // Row length equals the number of campsites, so this also bounds the campsite index.
    if (campsiteNumber < 0 || campsiteNumber >= schedule[day].length) {
      throw new IllegalArgumentException("Invalid campsite number: " + campsiteNumber);
    }
    // First come wins; a second booking of the same slot returns false and keeps the first name.
    // Not synchronized, so two concurrent calls can both see null.
    if (schedule[day][campsiteNumber] == null) {
      schedule[day][campsiteNumber] = lastName;
      return true;
    }

    return false;
  }
}
