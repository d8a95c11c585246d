/*
 * Success callback of the informational-text fetch. It hides the loading indicator and hands the
 * seller-tips markup to the fragment, which wraps it in a styled page.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.InformationalText;

import rx.functions.Action1;

class SellerTipsActivity$PlaceholderFragment$1 implements Action1 {

	final SellerTipsActivity$PlaceholderFragment fragment;

	SellerTipsActivity$PlaceholderFragment$1(SellerTipsActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object object) {
		showSellerTips((InformationalText) object);
	}

	public void showSellerTips(InformationalText informationalText) {
		Application.getLoadingIndicator().hide();
		fragment.showHtml(informationalText.getSellerTips());
	}
}
