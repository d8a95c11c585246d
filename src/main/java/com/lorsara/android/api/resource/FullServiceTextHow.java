/*
 * How section: a header, ordered header/body pairs and an alternative section, linked to its
 * enclosing FullServiceText.
 */
package com.lorsara.android.api.resource;

import java.util.ArrayList;

public class FullServiceTextHow {
	final FullServiceText outer;
	public String header;
	public ArrayList<FullServiceTextHowBodyPair> body;
	public FullServiceTextHowAlternative alternative;

	public FullServiceTextHow(FullServiceText outer) {
		this.outer = outer;
	}
}
