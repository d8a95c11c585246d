package com.lorsara.android.ui.common;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that becomes the host activity's top fragment on every resume.
 */
public abstract class TopFragment extends BaseFragment {

	/**
	 * Only the tabs added here are removed again, because the next section's fragment may already
	 * have added its own when this view is destroyed.
	 */
	private final List<ActionBar.Tab> tabs = new ArrayList<ActionBar.Tab>();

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
	
	protected void onDrawerClosed(View v) {
		// Tab mode is switched only when this fragment uses tab navigation.
		if (usesTabNavigation()) {
    		setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		}
	}
	
	protected void onDrawerOpened(View v) {
		if (usesTabNavigation()) {
    		setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}

	/**
	 * Adds an action bar tab that shows the page in the container while it is selected. The first
	 * tab is selected even when another fragment's tabs are still there.
	 */
	protected void addTab(ActionBar actionBar, CharSequence text, final int containerId, final Fragment page) {
		ActionBar.Tab tab = actionBar.newTab()
				.setText(text)
				.setTabListener(new ActionBar.TabListener() {
					@Override
					public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
						getChildFragmentManager().beginTransaction()
								.replace(containerId, page)
								.commitAllowingStateLoss();
					}

					@Override
					public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
					}

					@Override
					public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
					}
				});
		actionBar.addTab(tab, tabs.isEmpty());
		tabs.add(tab);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ActionBar actionBar = getActivity().getActionBar();
		for (ActionBar.Tab tab : tabs) {
			if (tab.getPosition() != ActionBar.Tab.INVALID_POSITION) {
				actionBar.removeTab(tab);
			}
		}
		tabs.clear();
	}
}
