/*
 * Brands section header, linked to its enclosing FullServiceText.
 */
package com.lorsara.android.api.resource;

public class FullServiceTextBrands {
	final FullServiceText outer;
	public String header;

	public FullServiceTextBrands(FullServiceText outer) {
		this.outer = outer;
	}
}
