/*
 * Mutable holder for one campsite's description, size and shade level. The values are set through
 * the constructor or the setters and read back through the getters.
 */
package com.zalbeLia;

public class Campsite {

  private String description;
  private int size;
  private int shade;

  /**
   * Leaves description null and size and shade at zero until the setters are called.
   */
  public Campsite() {
  }

  public Campsite( String description, int size, int shade ) {
    this.description = description;
    this.size = size;
    this.shade = shade;
  }

  public String getDescription() {
    return description;
  }

  public int getShade() {
    return shade;
  }

  public int getSize() {
    return size;
  }

  public void setDescription( String description ) {
    this.description = description;
  }

  public void setShade( int shade ) {
    this.shade = shade;
  }

  public void setSize( int size ) {
    this.size = size;
  }

}
