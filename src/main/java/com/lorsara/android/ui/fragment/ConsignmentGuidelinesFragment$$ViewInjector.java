/*
 * Binds the guidelines layout to its fragment. inject stores the three checkmark image views in
 * the target's fields, then attaches five debouncing listeners: three guideline rows, continue and
 * FAQ. reset clears the stored image views.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ConsignmentGuidelinesFragment$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment target, Object source) {
		View view;
		// The checkmarks are looked up first so the fields are set before any listener can be
		// attached.
		view = finder.findRequiredView(source, 2131361960, "field 'checkmark1'");

		// The cast throws ClassCastException if the view with this id is not an ImageView.
		target.checkmark1 = (android.widget.ImageView) view;

		view = finder.findRequiredView(source, 2131361963, "field 'checkmark2'");

		target.checkmark2 = (android.widget.ImageView) view;

		view = finder.findRequiredView(source, 2131361966, "field 'checkmark3'");

		target.checkmark3 = (android.widget.ImageView) view;

		// Each guideline row is a separate view from its checkmark, so tapping anywhere on the row
		// marks it done.
		view = finder.findRequiredView(source, 2131361959, "method 'onGuideline1Click'");
		view.setOnClickListener(
  			new ConsignmentGuidelinesFragment$$ViewInjector$1(target)
		);

		view = finder.findRequiredView(source, 2131361962, "method 'onGuideline2Click'");
		view.setOnClickListener(
  			new ConsignmentGuidelinesFragment$$ViewInjector$2(target)
		);

		view = finder.findRequiredView(source, 2131361965, "method 'onGuideline3Click'");
		view.setOnClickListener(
  			new ConsignmentGuidelinesFragment$$ViewInjector$3(target)
		);

		view = finder.findRequiredView(source, 2131361968, "method 'onContinueClick'");
		view.setOnClickListener(
  			new ConsignmentGuidelinesFragment$$ViewInjector$4(target)
		);

		// This FAQ view uses the same id as the FAQ view on the bag confirmation screen.
		view = finder.findRequiredView(source, 2131361958, "method 'onFaqClick'");
		view.setOnClickListener(
  			new ConsignmentGuidelinesFragment$$ViewInjector$5(target)
		);

	}

	/**
	 * Only the three checkmark fields are nulled; the listeners set by inject stay on their views.
	 */
	public static void reset(com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment target) {
		target.checkmark1 = null;
		target.checkmark2 = null;
		target.checkmark3 = null;
	}
}
