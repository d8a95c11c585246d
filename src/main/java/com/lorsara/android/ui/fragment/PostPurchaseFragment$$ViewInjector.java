/*
 * Wires the sell and shop buttons in PostPurchaseFragment's layout to its click handlers. No view
 * is kept in a field, so reset has nothing to clear.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsara.android.R;

public class PostPurchaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PostPurchaseFragment target, Object source) {
    View view;
    // Both lookups reuse one local variable because the views are needed only long enough to
    // attach listeners.
    view = finder.findRequiredView(source, R.id.sell_button, "method 'onSellButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSellButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_button, "method 'onShopButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopButtonClick(v);
      }
    });
  }

  public static void reset(PostPurchaseFragment target) {
  }
}
