/*
 * Binds PaymentMethodFragment's views from an inflated layout: the card number, expiry date and
 * CVC fields, the billing address text, and click handlers for the billing address and save views.
 * Each view is looked up with findRequiredView, and the description string names the field or
 * method that needed it. reset clears the four view fields.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsara.android.R;

public class PaymentMethodFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentMethodFragment target, Object source) {
    // The description string is passed only so that a lookup that fails can name the field it was
    // meant to fill.
    target.cardNumberEditText = (EditText) finder.findRequiredView(source, R.id.card_number, "field 'cardNumberEditText'");
    target.dateEditText = (EditText) finder.findRequiredView(source, R.id.date, "field 'dateEditText'");
    target.cvcEditText = (EditText) finder.findRequiredView(source, R.id.cvc, "field 'cvcEditText'");
    View view;
    // A single lookup serves both the field and its click handler, so both point at the same view.
    view = finder.findRequiredView(source, R.id.billing_address, "field 'billingAddressTextView' and method 'onBillingAddressClick'");
    target.billingAddressTextView = (TextView) view;
    // Clicks go through DebouncingOnClickListener before reaching the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBillingAddressClick(v);
      }
    });
    // The save view is not kept in a field, so only its listener refers to it.
    view = finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
  }

  /**
   * Nulls only the view fields; the click listeners set by inject remain on their views.
   */
  public static void reset(PaymentMethodFragment target) {
    target.cardNumberEditText = null;
    target.dateEditText = null;
    target.cvcEditText = null;
    target.billingAddressTextView = null;
  }
}
