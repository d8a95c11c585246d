/*
 * Text for a full-service page: an intro string plus nested section objects in public fields.
 */
package com.lorsara.android.api.resource;

public class FullServiceText extends BaseResource {
	public String intro;
	public FullServiceTextWhat what;
	public FullServiceTextWhy why;
	public FullServiceTextHow how;
	public FullServiceTextBrands brands;
	public FullServiceTextTestimonials testimonials;

}
