/*
 * Binds CartFragment's views: inject looks up two required views in source, stores them in the
 * fragment's fields and routes list item clicks to onCartItemClick; reset sets both fields back to
 * null.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.checkout.BottomView;

public class CartFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.fragment.CartFragment target, Object source) {
    View view;
    // findRequiredView fails if the view is absent; the description names the field and method for
    // that error message.
    view = finder.findRequiredView(source, 2131361944, "field 'cartItemsListView' and method 'onCartItemClick'");
    target.cartItemsListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Forwards every click argument unchanged.
          target.onCartItemClick(parent, itemView, position, id);
        }
      });
    target.bottomView = (BottomView) finder.findRequiredView(source, 2131361948, "field 'bottomView'");
  }

  public static void reset(com.lorsara.android.ui.fragment.CartFragment target) {
    target.cartItemsListView = null;
    target.bottomView = null;
  }
}
