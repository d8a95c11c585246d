package com.lorsara.android.ui.sell;

import rx.functions.Action1;

class NewListingFragment$1 implements Action1<NewListingFragment$ResponseHolder> {
	final NewListingFragment fragment;

	NewListingFragment$1(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(NewListingFragment$ResponseHolder responseHolder) {
		onResponse(responseHolder);
	}

	/**
	 * All four response values are stored before branching. A null item means a new listing is
	 * being created; otherwise the existing item fills the form.
	 */
	public void onResponse(NewListingFragment$ResponseHolder responseHolder) {
		fragment.application.hideProgress();
		fragment.item = responseHolder.item;
		fragment.itemProperties = responseHolder.itemProperties;
		fragment.sellOptions = responseHolder.sellOptions;
		fragment.featureFlags = responseHolder.featureFlags;

		if (fragment.item == null) {
			// User is creating a new item
            fragment.resetButton.setText(2131558601);
			fragment.updateProfitPreview();
		} else {
			// User is editing an existing item
            fragment.getActivity().setTitle(2131558528);
			fragment.populateForm(fragment.item);
		}

	}
}
