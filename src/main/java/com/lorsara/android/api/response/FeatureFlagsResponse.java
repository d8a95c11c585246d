/*
 * Carries a single feature flags resource, with no list form.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.FeatureFlags;

import java.util.List;

public class FeatureFlagsResponse extends BaseResponse<FeatureFlags> {

	private FeatureFlags featureFlags;

	public FeatureFlagsResponse() {
		super();
	}
	
	@Override
	public FeatureFlags getResource() {
		return this.featureFlags;
	}

	/**
	 * Always null, since only the single resource exists here.
	 */
	@Override
	public List<FeatureFlags> getResources() {
		return null;
	}
}
