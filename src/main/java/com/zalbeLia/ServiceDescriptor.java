/*
 * Holds one service endpoint URL and its display description as public fields.
 */
package com.zalbeLia;

public class ServiceDescriptor {

    public String url;
    public String description;

    public ServiceDescriptor( String URL, String desc ) {
	url = URL;
	description = desc;
    }

}
