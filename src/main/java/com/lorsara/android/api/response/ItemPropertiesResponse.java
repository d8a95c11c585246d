/*
 * Carries a single item properties resource, with no list form, and hands resource-map processing
 * to it.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

public class ItemPropertiesResponse extends BaseResponse<ItemProperties> {

	private ItemProperties itemProperties;
	
	public ItemPropertiesResponse() {
		super();
	}
	
	@Override
	public ItemProperties getResource() {
		return this.itemProperties;
	}

	@Override
	public List<ItemProperties> getResources() {
		return null;
	}
	
	/**
	 * itemProperties must be non-null when this is called, since process is invoked on it
	 * directly.
	 */
	@Override
	public void processIntoResourceMap(ResourceMap resourceMap) {
		itemProperties.process(resourceMap);
	}
}
