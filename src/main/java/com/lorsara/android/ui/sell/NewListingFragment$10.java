package com.lorsara.android.ui.sell;

import android.util.Log;

import com.lorsara.android.adapter.ItemImageAdapter$ImageData;

import rx.functions.Action1;

/**
 * Success callback for one image upload.
 */
class NewListingFragment$10 implements Action1<Integer> {
	final NewListingFragment fragment;
	final ItemImageAdapter$ImageData imageData;

	NewListingFragment$10(NewListingFragment fragment, ItemImageAdapter$ImageData imageData) {
		this.fragment = fragment;
		this.imageData = imageData;
	}

	@Override
	public void call(Integer integer) {
		onImageUploaded(integer);
	}

	public void onImageUploaded(Integer imageId) {
		Log.d(NewListingFragment.TAG, "Image upload succeeded, imageID: " + imageId);

		// The server id goes to the ImageData captured at creation, so it lands on that image even
		// if the grid was reordered meanwhile.
		imageData.resourceId = imageId;
	}
}
