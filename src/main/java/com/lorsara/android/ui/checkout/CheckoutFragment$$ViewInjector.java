/*
 * Binds the fragment's four view fields from an inflated layout and wires the two click handlers.
 * inject must run before any code reads these fields. reset nulls the fields so the fragment stops
 * referring to views from a destroyed layout.
 */
package com.lorsara.android.ui.checkout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CheckoutFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckoutFragment target, Object source) {
    View view;
    // findRequiredView throws when the view is absent and uses the description string in its
    // message, so a layout missing any of these views fails at inject time rather than later.
    view = finder.findRequiredView(source, 2131361950, "field 'checkoutDetailsListView' and method 'onDetailClick'");
    target.checkoutDetailsListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new CheckoutFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131361951, "field 'useCreditCheckBox' and method 'onUseCreditToggle'");
    target.useCreditCheckBox = (CheckBox) view;
    view.setOnClickListener(new CheckoutFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131361944, "field 'cartItemsListView'");
    target.cartItemsListView = (ListView) view;
    view = finder.findRequiredView(source, 2131361948, "field 'bottomView'");
    target.bottomView = (BottomView) view;
  }

  public static void reset(CheckoutFragment target) {
    // Listeners are not detached here; only the fragment's references to the views are dropped.
    target.checkoutDetailsListView = null;
    target.useCreditCheckBox = null;
    target.cartItemsListView = null;
    target.bottomView = null;
  }
}
