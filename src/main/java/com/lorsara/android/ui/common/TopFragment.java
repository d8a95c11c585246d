package com.lorsara.android.ui.common;

import android.app.ActionBar;
import android.view.View;

/**
 * A fragment that becomes the host activity's top fragment on every resume.
 */
public abstract class TopFragment extends BaseFragment {

	public abstract PaneNavigator.Section getSection();

	public boolean isTopLevel() {
		return false;
	}

	@Override
	public void onResume() {
		// The host activity must be a BaseActivity, or this cast throws.
		super.onResume();
		((BaseActivity) getActivity()).setTopFragment(this);
	}
	
	protected void onLeftClick(View v) {
		// Tab mode is switched only when this fragment uses tab navigation.
		if (usesTabNavigation()) {
    		setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		}
	}
	
	protected void onRightClick(View v) {
		if (usesTabNavigation()) {
    		setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}

}
