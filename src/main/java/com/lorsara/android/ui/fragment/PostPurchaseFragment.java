/*
 * Shows the post-purchase screen, whose sell and shop buttons each restart PaneActivity on the
 * matching section. Both handlers share navigateToSection, which passes the section as a
 * serializable extra.
 */
package com.lorsara.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.common.PaneNavigator;

public class PostPurchaseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.post_purchase_fragment, container, false);
        ButterKnife.inject(this, view);
        // A clickable root consumes touches on empty areas, so they do not pass through to views
        // behind the fragment.
        view.setClickable(true);
        return view;
    }

    public void onSellButtonClick(View view) {
        navigateToSection(PaneNavigator.Section.SELL);
    }

    public void onShopButtonClick(View view) {
        navigateToSection(PaneNavigator.Section.SHOP);
    }

    private void navigateToSection(PaneNavigator.Section section) {
        Bundle args = new Bundle();
        // PaneActivity receives the chosen section enum under the "section" key.
        args.putSerializable("section", section);
        Intent intent = new Intent();
        intent.setClass(getActivity(), PaneActivity.class);
        intent.putExtras(args);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the new PaneActivity
        // becomes its root and Back does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
