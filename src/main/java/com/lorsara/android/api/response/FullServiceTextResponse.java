/*
 * Carries a single full-service text resource, with no list form.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.FullServiceText;

import java.util.List;

public class FullServiceTextResponse extends BaseResponse<FullServiceText> {

	private FullServiceText fullServiceText;
	
	@Override
	public FullServiceText getResource() {
		return this.fullServiceText;
	}

	/**
	 * Always returns null; callers must use getResource.
	 */
	@Override
	public List<FullServiceText> getResources() {
		return null;
	}
}
