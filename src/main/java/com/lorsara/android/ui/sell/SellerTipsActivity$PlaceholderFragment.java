/*
 * Shows seller tips in a web view. onCreateView binds the web view and starts the
 * informational-text fetch. The success callback passes the tips markup to showHtml, and the error
 * callback toasts the message and leaves. The web view is bound before the fetch starts because
 * showHtml writes into it.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.InformationalText;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.ui.common.BaseFragment;

import javax.inject.Inject;

import rx.Observable;

public class SellerTipsActivity$PlaceholderFragment extends BaseFragment
{

  @Inject
  ConfigService configService;
  private WebView webView;

  @Override
  public boolean shouldInject()
  {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.fragment_seller_tips, container, false);
    // Must be bound before loadSellerTips below, since its callback may load into this view.
    this.webView = ((WebView)rootView.findViewById(R.id.webView));

    loadSellerTips();

    return rootView;
  }

  private void loadSellerTips()
  {
    Application.getLoadingIndicator().show(getActivity());

    Observable<InformationalText> observable = this.configService.fetchInformationalText();

    addSubscription(observable, observable.subscribe(new SellerTipsActivity$PlaceholderFragment$1(this),
            new SellerTipsActivity$PlaceholderFragment$2(this)));
  }

  // Wraps the tips markup in a styled HTML page before showing it
  void showHtml(String html)
  {
    html = "<html><head><style type='text/css'>\nbody {\npadding: 20px 15px; margin: 0;\nfont-size: 14px;\ncolor: #858585; background-color: #ffffff; }\na { color: inherit; }\nstrong { }\nh1, h2, h3, h4 {\nfont-size: 15px;\nline-height: 20px;\nmargin: 10px 0px 5px 0px; }\n</style>\n</head><body>" + html + "</body></html>";
    // With a null base URL, the wrapped string loads as an HTML page in UTF-8, and relative links
    // in it have no base to resolve against.
    this.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }
}
