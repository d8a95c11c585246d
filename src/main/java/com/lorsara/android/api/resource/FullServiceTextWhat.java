/*
 * What section header, linked to its enclosing FullServiceText.
 */
package com.lorsara.android.api.resource;

public class FullServiceTextWhat {
	final FullServiceText outer;
	public String header;

	public FullServiceTextWhat(FullServiceText outer) {
		this.outer = outer;
	}
}
