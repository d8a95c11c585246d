/*
 * Carries a single sell text resource.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.SellText;

import java.util.List;

public class SellTextResponse extends BaseResponse<SellText> {

	private SellText sellText;
	
	public SellTextResponse() {
		super();
	}
	
	@Override
	public SellText getResource() {
		return this.sellText;
	}

	/**
	 * Always null, since there is no list form.
	 */
	@Override
	public List<SellText> getResources() {
		return null;
	}
}
