/*
 * Why section header and body, linked to its enclosing FullServiceText.
 */
package com.lorsara.android.api.resource;

public class FullServiceTextWhy {
	final FullServiceText outer;
	public String header;
	public String body;

	public FullServiceTextWhy(FullServiceText outer) {
		this.outer = outer;
	}
}
