/*
 * Carries a single sell options resource.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.SellOptions;

import java.util.List;

public class SellOptionsResponse extends BaseResponse<SellOptions> {

	private SellOptions sellOptions;
	
	public SellOptionsResponse() {
		super();
	}
	
	@Override
	public SellOptions getResource() {
		return this.sellOptions;
	}

	/**
	 * Always null; only getResource yields data here.
	 */
	@Override
	public List<SellOptions> getResources() {
		return null;
	}
}
