package com.lorsara.android.ui.sell;

import android.os.Vibrator;

import java.util.Collections;

/**
 * Drag handler for reordering photos in the horizontal grid.
 */
class NewListingFragment$16 implements DragGridView$OnItemDragListener {
	final NewListingFragment fragment;

	NewListingFragment$16(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDragStarted(int position) {
		((Vibrator) this.fragment.getActivity().getSystemService("vibrator")).vibrate(50L);
		// Scrolling is off during a drag so the drag gesture is not consumed as a scroll. It is
		// re-enabled in onDragFinished.
		this.fragment.gridScrollView.setScrollingEnabled(false);
	}

	@Override
	public void onItemMoved(int fromPosition, int toPosition) {
		// Both positions must be real images. The trailing add-photo cell never moves.
		if ((fromPosition < this.fragment.images.size()) && (toPosition < this.fragment.images.size())) {
			Collections.swap(this.fragment.images, fromPosition, toPosition);
			this.fragment.imageAdapter.items = this.fragment.images;
			this.fragment.imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDragFinished() {
		this.fragment.gridScrollView.setScrollingEnabled(true);
	}
}
