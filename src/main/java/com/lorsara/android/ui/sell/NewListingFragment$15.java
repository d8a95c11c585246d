package com.lorsara.android.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsara.android.adapter.ItemImageAdapter$ImageData;

/**
 * Grid tap handler. The grid has one extra cell after the images, at index images.size(), which
 * adds a photo.
 */
class NewListingFragment$15 implements AdapterView.OnItemClickListener {
	final NewListingFragment fragment;

	NewListingFragment$15(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (position == this.fragment.images.size()) {
			this.fragment.showPhotoOptions();
		} else if (position < this.fragment.images.size()) {
			// editPosition records which slot the edit result belongs to. Slot 0 is the cover
			// photo.
			this.fragment.editPosition = Integer.valueOf(position);
			ItemImageAdapter$ImageData imageData = (ItemImageAdapter$ImageData) adapterView.getItemAtPosition(position);
			Intent intent = new Intent(this.fragment.getActivity(), EditPhotoActivity.class);
			// A local URI, when present, takes precedence over the remote URL.
			if (imageData.uri != null) {
				intent.setData(imageData.uri);
			} else {
				intent.putExtra("imageUrl", imageData.url);
			}
			intent.putExtra("coverPhoto", this.fragment.editPosition.intValue() == 0);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.EDIT_PHOTO);
		}
	}
}
