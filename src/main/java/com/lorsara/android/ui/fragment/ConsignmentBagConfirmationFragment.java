/*
 * Confirmation screen for an ordered bag. onCreateView sets the title, inflates the layout and
 * binds the views with Butter Knife. Each of the two click handlers passes the hosting activity to
 * the injected NavigationHelper, to open either the shop or the full-service page.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import javax.inject.Inject;

public class ConsignmentBagConfirmationFragment extends BaseFragment {
    /**
     * Set by the inject adapter; the click handlers dereference it, so it must be filled before
     * any click arrives.
     */
    @Inject
    NavigationHelper navigationHelper;

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set before inflation, so it is already in place when the view is returned.
        setTitleRes(R.string.full_service_bag_ordered);
        final View view = inflater.inflate(R.layout.fragment_consignment_bag_confirmation, container, false);
        // Has to come after inflation, because the listeners are attached to views inside the
        // inflated tree.
        ButterKnife.inject(this, view);
        return view;
    }

    void onShopClick(View view) {
        navigationHelper.openShop(getBaseActivity());
    }

    void onFaqClick(View view) {
        // The FAQ button opens the same full-service page as the menu call action on the
        // guidelines screen.
        navigationHelper.openFullService(getBaseActivity());
    }
}
