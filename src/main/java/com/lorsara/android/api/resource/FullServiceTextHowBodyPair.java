/*
 * One header and body pair in the how section, linked to its FullServiceTextHow.
 */
package com.lorsara.android.api.resource;

public class FullServiceTextHowBodyPair {
	final FullServiceTextHow how;
	public String header;
	public String body;

	public FullServiceTextHowBodyPair(FullServiceTextHow how) {
		super();
		this.how = how;
	}

}
