/*
 * Binds the content module layout. inject stores the one required view as the imageView field and
 * gives that same view a debouncing click listener that calls onImageViewClick.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;

public class ContentModuleFragment$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.fragment.ContentModuleFragment target, Object source) {
		View view;
		// One lookup serves both the field and the click handler, so the description names both in
		// the missing-view error.
		view = finder.findRequiredView(source, 2131361898, "field 'imageView' and method 'onImageViewClick'");

		// The cast throws if the view is not a NetworkImageView.
		target.imageView = (NetworkImageView) view;
		view.setOnClickListener(
  			new ContentModuleFragment$$ViewInjector$1(target)
		);

	}

	public static void reset(com.lorsara.android.ui.fragment.ContentModuleFragment target) {
		// Only the field is cleared; the click listener stays on the view.
		target.imageView = null;
	}
}
