package com.lorsara.android.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife.Finder;

import com.lorsara.android.R;

/**
 * Binds AddressForm's views from an inflated layout through the Finder: five name and address
 * EditTexts, a state Spinner and a zip EditText. The Spinner also gets a selection listener that
 * calls the form's onStateSelected. The reset method drops the view references so the form holds
 * no views after its layout is gone. Inject has to run again before the fields are used.
 */
public class AddressForm$$ViewInjector {
    /**
     * findRequiredView fails if the inflated form lacks any of its seven views.
     */
    public static void inject(Finder finder, final AddressForm target, Object source) {
        // Each description string names the field, and for the spinner also the method, so a
        // failed lookup reports which binding was missing.
        target.firstNameEditText = (EditText) finder.findRequiredView(source, R.id.address_first_name_edit_text, "field 'firstNameEditText'");
        target.lastNameEditText = (EditText) finder.findRequiredView(source, R.id.address_last_name_edit_text, "field 'lastNameEditText'");
        target.addressEditText = (EditText) finder.findRequiredView(source, R.id.address_address_edit_text, "field 'addressEditText'");
        target.address2EditText = (EditText) finder.findRequiredView(source, R.id.address_address2_edit_text, "field 'address2EditText'");
        target.cityEditText = (EditText) finder.findRequiredView(source, R.id.address_city_edit_text, "field 'cityEditText'");
        View view;
        // The same view is both stored in the field and given the listener, so the field and the
        // listener always refer to one spinner.
        view = finder.findRequiredView(source, R.id.address_state_spinner, "field 'stateSpinner' and method 'onStateSelected'");
        target.stateSpinner = (Spinner) view;
        ((AdapterView<?>) view).setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3) {
                        // Passes p0 to p3 through unchanged, so onStateSelected sees the same
                        // adapter view, row, position and id.
                        target.onStateSelected(p0, p1, p2, p3);
                    }

                    // Empty, so losing the selection never reaches the form.
                    @Override
                    public void onNothingSelected(
                            AdapterView<?> p0) {
                    }
                });
        // Looked up last, so a layout missing both the spinner and the zip field reports the
        // spinner.
        target.zipEditText = (EditText) finder.findRequiredView(source, R.id.address_zip_edit_text, "field 'zipEditText'");
    }

    /**
     * Only the view references are cleared. The spinner keeps its listener.
     */
    public static void reset(AddressForm target) {
        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.addressEditText = null;
        target.address2EditText = null;
        target.cityEditText = null;
        target.stateSpinner = null;
        target.zipEditText = null;
    }
}
