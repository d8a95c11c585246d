/*
 * Carries a single purchase cost resource.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.PurchaseCost;

import java.util.List;

public class PurchaseCostResponse extends BaseResponse<PurchaseCost> {

	private PurchaseCost purchaseCost;
	
	public PurchaseCostResponse() {
		super();
	}
	
	@Override
	public PurchaseCost getResource() {
		return this.purchaseCost;
	}

	/**
	 * Always null, as there is no list of purchase costs.
	 */
	@Override
	public List<PurchaseCost> getResources() {
		return null;
	}
}
