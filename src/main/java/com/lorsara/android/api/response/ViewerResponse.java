/*
 * Carries a single viewer resource; getResources always returns null and nothing reaches a
 * resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Viewer;

import java.util.List;

public class ViewerResponse extends BaseResponse<Viewer> {

	private Viewer viewer;
	
	@Override
	public Viewer getResource() {
		return this.viewer;
	}

	@Override
	public List<Viewer> getResources() {
		return null;
	}	
}
