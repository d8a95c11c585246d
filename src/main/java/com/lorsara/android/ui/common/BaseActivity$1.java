/*
 * Drawer toggle that turns continuous slide offsets into single open and closed notifications on
 * the owning activity, recording the reported state in the activity's drawerOpened flag.
 */
package com.lorsara.android.ui.common;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class BaseActivity$1 extends ActionBarDrawerToggle
{
	final BaseActivity activity;

	BaseActivity$1(BaseActivity activity, Activity hostActivity, DrawerLayout layout, int imageRes, int openDescRes, int closeDescRes) {
		super(hostActivity, layout, imageRes, openDescRes, closeDescRes);
		this.activity = activity;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		// Checking the flag first makes each notification fire once per crossing; e.g. offsets
		// 0.6, 0.7 and 0.9 notify open only at 0.6.
		if (slideOffset > 0.55 && !activity.drawerOpened) {
			activity.notifyDrawerOpened(drawerView);
			activity.drawerOpened = true;
		} else if (slideOffset < 0.45 && activity.drawerOpened) {
			activity.notifyDrawerClosed(drawerView);
			activity.drawerOpened = false;
		}
	}
}
