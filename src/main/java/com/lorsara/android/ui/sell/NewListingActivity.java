/*
 * Hosts the new-listing form and guards leaving it. When a photo editor is open, back saves that
 * photo's result and stops there. Otherwise back asks for confirmation in a dialog: YES deletes
 * the form's image files and finishes, and NO only dismisses the dialog.
 */
package com.lorsara.android.ui.sell;

import android.app.AlertDialog;
import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.activity.FragmentActivity;
import com.lorsara.android.ui.common.BaseFragment;

public class NewListingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    @Override
    public void onBackPressed() {
        // While a photo is open over the form, back closes it and keeps its cover-photo choice.
        EditPhotoFragment editPhoto = (EditPhotoFragment)getFragmentManager().findFragmentByTag("editPhoto");
        if (editPhoto != null) {
            editPhoto.saveResult();
            return;
        }

        // Looked up before the dialog is built so the YES handler can delete this form's images;
        // that handler accepts null.
        final NewListingFragment fragment = (NewListingFragment)getFragmentManager().findFragmentById(R.id.content_fragment);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Are you sure you want to cancel?");
        alertDialog.setPositiveButton("YES", new NewListingActivity$1(this, fragment));
        alertDialog.setNegativeButton("NO", new NewListingActivity$2(this));
        // Nothing finishes here; leaving only happens through the YES handler.
        alertDialog.create().show();
    }

    @Override
    protected BaseFragment createFragment() {
        return new NewListingFragment();
    }
}
