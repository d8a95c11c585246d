/*
 * Testimonials section: a header and a list of Testimonial entries, linked to the enclosing
 * FullServiceText.
 */
package com.lorsara.android.api.resource;

import java.util.List;

public class FullServiceTextTestimonials {
	final FullServiceText outer;
	public String header;
	public List<Testimonial> body;

	public FullServiceTextTestimonials(FullServiceText outer) {
		this.outer = outer;
	}
}
