/*
 * Alternative part of the how section: a header and lines of body text.
 */
package com.lorsara.android.api.resource;

import java.util.List;

public class FullServiceTextHowAlternative {
	final FullServiceTextHow how;
	public String header;
	public List<String> body;

	public FullServiceTextHowAlternative(FullServiceTextHow how) {
		this.how = how;
	}

	public String getBulletedBody() {
		String bulletedBody = "";

		for (String line : body) {
			bulletedBody += "\u2022 " + line + "\n";
		}

		return bulletedBody;
	}
}
