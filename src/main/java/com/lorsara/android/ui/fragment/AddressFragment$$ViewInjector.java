/*
 * ButterKnife view binding for AddressFragment. inject finds the address form and the save button
 * inside source, stores the form in the fragment and sends button clicks to onSaveClick. reset
 * clears the stored form.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsara.android.R;
import com.lorsara.android.ui.view.AddressForm;

public class AddressFragment$$ViewInjector {
    public static void inject(Finder finder, final AddressFragment target, Object source) {
        target.addressForm = (AddressForm) finder.findRequiredView(source, R.id.address_form, "field 'addressForm'");
        View view;
        // The button is only wired to a listener and never stored, so reset has no reference to
        // clear for it.
        view = finder.findRequiredView(source, R.id.address_save_button, "method 'onSaveClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView) {
                        target.onSaveClick(clickedView);
                    }
                });
    }

    public static void reset(AddressFragment target) {
        target.addressForm = null;
    }
}
