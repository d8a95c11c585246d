/*
 * Binds the fragment's layout views: inject finds the promo code field and the apply button in
 * source and wires the button to onApplyClick, while reset clears the field reference.
 */
package com.lorsara.android.ui.fragment;

import android.widget.EditText;

import butterknife.ButterKnife.Finder;

public class PromoCodeFragment$$ViewInjector
{
  public static void inject(Finder finder, PromoCodeFragment target, Object source)
  {
    target.promoCodeEditText = ((EditText)finder.findRequiredView(source, 2131362034, "field 'promoCodeEditText'"));
    finder.findRequiredView(source, 2131361841, "method 'onApplyClick'").setOnClickListener(new PromoCodeFragment$$ViewInjector$1(target));
  }

  public static void reset(PromoCodeFragment target)
  {
    target.promoCodeEditText = null;
  }
}
