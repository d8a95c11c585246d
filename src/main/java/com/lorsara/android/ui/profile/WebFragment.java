/*
 * Shows one of four web pages in a WebView, chosen by the WebViewPage passed in the fragment
 * arguments under "page". setArguments caches the page, onCreateView configures JavaScript, DOM
 * storage and a client that keeps navigation inside the view, and onActivityCreated then calls
 * loadPage to set the activity title and load the URL. Sales and purchases URLs come from the
 * configured base URL plus "dashboard/<slug>" and a bracket-style query string of device,
 * attribution and, when the session has them, credential parameters. The support pages use the
 * fixed support base URL, and a malformed URL shows a toast and goes back.
 */
package com.lorsara.android.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays web view.
 *
 */
public class WebFragment extends BaseFragment {

    private static String tag = WebFragment.class.getSimpleName();

    public enum WebViewPage {

        /** The user's sales dashboard. */
        SALES,

        /** The user's purchases dashboard. */
        PURCHASES,

        /** Support center home page. */
        SUPPORT,

        /** Category page for full service requests. */
        FULL_SERVICE
    }

    /** The base url of the support center. */
    private static String baseUrl = "http://support.example";

    /** The support center category path for full service requests. */
    private static String categoryPath = "hc/en-us/categories/200007625";

    /** The current page to show. */
    private WebViewPage page;

    private WebView webView;

    @Override
    public void setArguments(Bundle args) {
        // Stored by the superclass too, so a fragment recreated after a restore gets them back.
        super.setArguments(args);
        // Cached here so page is known before loadPage runs; a missing "page" key leaves it null,
        // which loadPage treats as PURCHASES.
        page = (WebViewPage) args.getSerializable("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // create view
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        webView = (WebView) rootView.findViewById(R.id.web_view);

        // enable javascript
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets the loaded pages use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);

        // setup web view client and chrome client
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Runs after onCreateView, so webView is normally set by now; loadPage still checks it
            // for null.
            loadPage();

        } catch (MalformedURLException e) {

            Log.e(tag, "Malformed URL!", e);
            Toast.makeText(getActivity(), R.string.web_page_load_error, Toast.LENGTH_SHORT).show();
            // Leaves the page through the host activity's Back handling instead of showing an
            // empty WebView.
            getActivity().onBackPressed();
        }
    }

    /**
     * No methods are overridden, so the default WebChromeClient behaviour applies.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loads every followed link in this same WebView, so the user stays inside the
            // fragment.
            view.loadUrl(url);

            // do not allow other handlers to handle the url
            return true;
        }
    };

    private void loadPage() throws MalformedURLException {

        if (webView != null) {

            // set activity title and display appropriate page
            Activity activity = getActivity();
            // Mirrors the default branch, so null and PURCHASES give the same page.
            if (page == null)
                page = WebViewPage.PURCHASES;
            switch (page) {

                case SALES:

                    if (activity != null) {
                        activity.setTitle(getString(R.string.title_sales));
                    }

                    String saleUrl = buildPageUrl("sales");
                    webView.loadUrl(saleUrl);
                    break;

                case SUPPORT:

                    if (activity != null) {
                        activity.setTitle(R.string.title_support);
                    }

                    webView.loadUrl(baseUrl);
                    break;

                case FULL_SERVICE:

                    if (activity != null) {
                        activity.setTitle(R.string.title_concierge);
                    }

                    // baseUrl has no trailing slash, so the separator is added here before the
                    // category path.
                    webView.loadUrl(baseUrl + "/" + categoryPath);
                    break;

                default:

                    if (activity != null) {
                        activity.setTitle(getString(R.string.title_purchases));
                    }

                    String purchaseUrl = buildPageUrl("purchases");
                    webView.loadUrl(purchaseUrl);
                    break;
            }
        }
    }

    private String buildPageUrl(String slug) throws MalformedURLException {

        URL url = Application.getInstance().getConfiguration().getBaseUrl();
        URL dashboardUrl = new URL(url, "dashboard/");
        url = new URL(dashboardUrl, slug);

        return url.toString() + "?" + encodeQuery(buildQueryParams(), "UTF-8");
    }

    private Map<String, Object> buildQueryParams() {

        // Declared final so the double-brace initialisers below, which are anonymous HashMap
        // subclasses, can capture it.
        final Application application = Application.getInstance();

        Map<String, Object> query = new HashMap<String, Object>() {
            {
                put("from_mobile_app", 1);
                put("device_id", application.getInstallationId());
            }
        };

        // A nested map is flattened by encodeQuery into bracketed keys, e.g.
        // attribution%5Bapp%5D=android&.
        query.put("attribution", new HashMap<String, String>() {
            {
                put("app", "android");
                put("form_factor", application.getFormFactor());
            }
        });

        Map userMap = application.getUserSessionManager().getCredentials();
        // Both values are final so the anonymous map initialiser below can capture them.
        final String userId = (String) userMap.get("userId");
        final String userToken = (String) userMap.get("userToken");
        // The authenticate group is added only when both id and token are present; otherwise the
        // page is requested without credentials.
        if (userToken != null && userId != null) {

            query.put("authenticate", new HashMap<String, String>() {
                {
                    put("id", userId);
                    put("lorsara_token", userToken);
                    put("device_id", application.getInstallationId());
                }
            });
        }

        return query;
    }

    /**
     * Flattens nested values recursively into form-encoded pairs, each followed by '&': a Map
     * value becomes key[sub] entries and a List value becomes repeated key[] entries. For example
     * {"authenticate": {"id": "7"}} becomes "authenticate%5Bid%5D=7&". The maps are HashMaps, so
     * pair order is not fixed.
     */
    @SuppressWarnings("unchecked")
    private String encodeQuery(Map<String, Object> map, String enc) {

        StringBuilder result = new StringBuilder();

        try {
            for(Map.Entry entry: map.entrySet()) {

                Object value = entry.getValue();
                if (value instanceof List) {

                    List<Object> values = (List<Object>) value;
                    for (Object val : values) {

                        // Each list element is encoded through its own single-entry map, so
                        // repeated key[] pairs keep the list's order.
                        String key = entry.getKey() + "[]";
                        Map<String, Object> valueMap = new HashMap<String, Object>();
                        valueMap.put(key, val);
                        result.append(encodeQuery(valueMap, enc));
                    }

                } else if (value instanceof Map) {

                    Map<String, Object> valueMap = (Map<String, Object>) value;
                    Map<String, Object> tempMap = new HashMap<String, Object>();
                    for (Map.Entry valueEntry : valueMap.entrySet()) {

                        String key = String.format("%s[%s]", entry.getKey(), valueEntry.getKey());
                        tempMap.put(key, valueEntry.getValue());
                    }
                    result.append(encodeQuery(tempMap, enc));

                } else {

                    result.append(URLEncoder.encode((String) entry.getKey(), enc));
                    result.append('=');
                    // Non-string scalars are turned into text with toString, so the Integer 1
                    // becomes "1".
                    result.append(URLEncoder.encode(entry.getValue().toString(), enc));
                    result.append('&');
                }
            }

        } catch (UnsupportedEncodingException e) {

            // UTF-8 is a charset every Java platform must support, so with the value passed by
            // buildPageUrl this is not expected to be thrown.
            throw new RuntimeException("Encoding not supported: " + enc, e);
        }

        return result.toString();
    }
}
