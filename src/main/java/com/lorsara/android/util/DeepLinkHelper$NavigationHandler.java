/*
 * Callback through which DeepLinkHelper.route hands back either a pane section to show or an
 * Intent to start.
 */
package com.lorsara.android.util;

import android.content.Intent;

import com.lorsara.android.ui.common.PaneNavigator;

public interface DeepLinkHelper$NavigationHandler {
	
	public void handleSection(PaneNavigator.Section section);
	public void handleIntent(Intent intent);
	
}
