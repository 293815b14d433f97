/*
 * Data holder for a campsite's description, size and shade, with public fields and two
 * constructors.
 */
package com.zalbeLia.proxy;

public class Campsite {
    public Campsite() {};
    public Campsite (String description_Elem, int size_Elem, int shade_Elem) {
	this.description_Elem = description_Elem;
	this.size_Elem = size_Elem;
	this.shade_Elem = shade_Elem;
    }
    
    public String description_Elem;
    public int size_Elem;
    public int shade_Elem;
}
