/*
 * Binds the fragment's Facebook login row and its label by resource id through ButterKnife, which
 * throws if either view is missing; reset clears both references so the views can be released.
 */
package com.lorsara.android.ui.onboard;

import butterknife.ButterKnife;

import com.lorsara.android.R;

public class SignUpOrSignInFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.onboard.SignUpOrSignInFragment target, Object source) {
    target.facebookLoginLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.b_cell, "field 'facebookLoginLayout'");
    target.facebookLoginText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_facebook_login, "field 'facebookLoginText'");
  }

  public static void reset(com.lorsara.android.ui.onboard.SignUpOrSignInFragment target) {
    target.facebookLoginLayout = null;
    target.facebookLoginText = null;
  }
}
