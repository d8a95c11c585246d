package com.lorsara.android.ui.sell;

import android.util.Log;

import com.lorsara.android.adapter.ItemImageAdapter$ImageData;

import rx.functions.Action1;

/**
 * Failure callback for one image upload. It logs the error and offers a retry for the same
 * ImageData.
 */
class NewListingFragment$11 implements Action1<Throwable> {
	final NewListingFragment fragment;
	final ItemImageAdapter$ImageData imageData;

	NewListingFragment$11(NewListingFragment fragment, ItemImageAdapter$ImageData imageData) {
		this.fragment = fragment;
		this.imageData = imageData;
	}

	@Override
	public void call(Throwable throwable) {
		onImageUploadFailed(throwable);
	}

	public void onImageUploadFailed(Throwable throwable) {
		Log.e(NewListingFragment.TAG, "Image upload failed", throwable);
		// The message may be null; the dialog then shows only its base text.
		fragment.showUploadError(throwable.getMessage(), imageData);
	}
}
