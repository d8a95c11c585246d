/*
 * Hosts one fragment that fetches informational text from the config service and shows only its
 * buyer protection part in a WebView. A loading indicator covers the request and is hidden on both
 * outcomes. On failure the screen shows the message as a toast and goes back.
 */
package com.lorsara.android.ui.sip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.InformationalText;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows the buyer protection text loaded from the config service.
 */
public class GuaranteeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_tips);

        // On recreation the fragment manager restores the existing fragment, so adding here would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    /**
     * Fetches the informational text and renders its buyer protection part as HTML.
     */
    public static class PlaceholderFragment extends BaseFragment {

        @Inject
        ConfigService configService;
        private WebView webView;

        @Override
        public boolean shouldInject() {
            return true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_seller_tips, container, false);
            webView = (WebView) rootView.findViewById(R.id.webView);

            // The request starts in onCreateView, so every recreation of the view fetches again.
            Application.getLoadingIndicator().show(getActivity());
            Observable<InformationalText> observable = configService.fetchInformationalText();
            addSubscription(observable, observable.subscribe(new Action1<InformationalText>() {
                @Override
                public void call(InformationalText informationalText) {
                    Application.getLoadingIndicator().hide();
                    showHtml(informationalText.getBuyerProtection());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Application.getLoadingIndicator().hide();
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    // Leaves the screen rather than showing an empty page.
                    getActivity().onBackPressed();
                }
            }));

            return rootView;
        }

        void showHtml(String html) {
            // Wraps the fragment in a page with 20px/15px padding, 14px grey text on white, and
            // links in the body text colour.
            html = "<html><head><style type='text/css'>\nbody {\npadding: 20px 15px; margin: 0;\nfont-size: 14px;\ncolor: #858585; background-color: #ffffff; }\na { color: inherit; }\n</style>\n</head><body>" + html + "</body></html>";
            // The whole page is passed as a string with an explicit UTF-8 encoding.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
