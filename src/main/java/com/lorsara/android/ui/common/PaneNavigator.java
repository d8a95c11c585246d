/*
 * Declares the Section enum naming the app's navigation areas.
 */
package com.lorsara.android.ui.common;

public interface PaneNavigator {

	public static enum Section {
		ACCOUNT, CART, FEED, HOME, NONE, NOTIFICATIONS, PROFILE, SEARCH, SELL, SHOP
	}
}
