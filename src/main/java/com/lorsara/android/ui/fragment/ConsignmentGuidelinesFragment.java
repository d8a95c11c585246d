/*
 * First step of the consignment flow. The user taps three guideline rows, and Continue opens
 * CreateConsignmentBagFragment only after all three are done. Three booleans record which rows
 * were tapped, each one drives a checkmark image, and they are saved to and read back from the
 * instance-state bundle across recreation. The call menu item and the FAQ view both open the
 * full-service page through NavigationHelper.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.onboard.CreateConsignmentBagFragment;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.UIHelper;

import javax.inject.Inject;

public class ConsignmentGuidelinesFragment extends BaseFragment {
    @Inject
    NavigationHelper navigationHelper;

    /**
     * Filled by the view injector during onCreateView, so they are usable only after inflation.
     */
    ImageView checkmark1;
    ImageView checkmark2;
    ImageView checkmark3;

    /**
     * These flags are the source of truth for progress; the checkmark images only mirror them.
     */
    private boolean guideline1Complete;
    private boolean guideline2Complete;
    private boolean guideline3Complete;

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_consignment_guidelines, container, false);
        ButterKnife.inject(this, view);

        // The flags come back only when state was saved; on a fresh start all three keep their
        // default false.
        if (savedInstanceState != null) {
            guideline1Complete = savedInstanceState.getBoolean("guideline_1_complete");
            guideline2Complete = savedInstanceState.getBoolean("guideline_2_complete");
            guideline3Complete = savedInstanceState.getBoolean("guideline_3_complete");
        }

        // Reapplies checkmarks after recreation, because a freshly inflated layout does not carry
        // the earlier image changes.
        if (guideline1Complete) {
            checkmark1.setImageResource(R.drawable.ic_checkmark);
        }
        if (guideline2Complete) {
            checkmark2.setImageResource(R.drawable.ic_checkmark);
        }
        if (guideline3Complete) {
            checkmark3.setImageResource(R.drawable.ic_checkmark);
        }

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Makes the call item visible each time the menu is prepared.
        UIHelper.showMenuItem(menu, R.id.menu_call, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the call branch reports the event as consumed; other items defer to
        // the superclass result.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.menu_call:
                navigationHelper.openFullService(getBaseActivity());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match the ones read in onCreateView, or restored progress reads back as
        // false.
        bundle.putBoolean("guideline_1_complete", guideline1Complete);
        bundle.putBoolean("guideline_2_complete", guideline2Complete);
        bundle.putBoolean("guideline_3_complete", guideline3Complete);
    }

    void onGuideline1Click(View view) {
        // Repeated taps just set the same flag and image again.
        guideline1Complete = true;
        checkmark1.setImageResource(R.drawable.ic_checkmark);
    }

    void onGuideline2Click(View view) {
        // The guard means only the first tap opens the accepted-brands page and shows the toast;
        // later taps do nothing.
        if (!guideline2Complete) {
            guideline2Complete = true;
            navigationHelper.openFullServiceBrands(getBaseActivity());
            checkmark2.setImageResource(R.drawable.ic_checkmark);
            Toast.makeText(getActivity(), getString(R.string.check_accepted_brands), Toast.LENGTH_SHORT).show();
        }
    }

    void onGuideline3Click(View view) {
        guideline3Complete = true;
        checkmark3.setImageResource(R.drawable.ic_checkmark);
    }

    void onContinueClick(View view) {
        // Example: rows 1 and 3 tapped but not row 2 gives false, so the toast appears and no
        // navigation happens.
        if (guideline1Complete && guideline2Complete && guideline3Complete) {
            // replace swaps out this fragment, and addToBackStack lets Back return to it with its
            // saved flags.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new CreateConsignmentBagFragment())
                    .addToBackStack("base_fragment_backstack").commit();
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_complete_guidelines), Toast.LENGTH_SHORT).show();
        }
    }

    void onFaqClick(View view) {
        // Same destination as the call menu item.
        navigationHelper.openFullService(getBaseActivity());
    }
}
