/*
 * Recognises and routes in-app deep links by the URI host and its first path segment.
 * isHandledLink says whether a link is supported, and route repeats the same host checks to act on
 * it. Item, closet and collection links navigate directly through the injected NavigationHelper,
 * while pane sections and account screens go to the caller's DeepLinkHelper$NavigationHandler. The
 * constructor fills the field from the Application, so route needs an instance.
 */
package com.lorsara.android.util;

import android.content.Intent;
import android.net.Uri;

import com.lorsara.android.Application;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.profile.AccountActivity;
import com.lorsara.android.ui.profile.AccountWebActivity;
import com.lorsara.android.ui.profile.WebFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class DeepLinkHelper {

    @Inject
    NavigationHelper navigationHelper;

    public DeepLinkHelper(Application application) {
        application.inject(this);
    }

    @Deprecated
    public static boolean isHandledLink(Uri uri, boolean fromApp) {
        String uriHost = uri.getHost();
        // The path starts with a slash, so "/123".split("/") gives ["", "123"]; a length above one
        // means a segment follows the host.
        String[] uriPathParts = uri.getPath().split("/");
        boolean hasId = (uriPathParts.length > 1);

        // items/new is reclassified as sell, so it falls through to the in-app-only list below
        // instead of counting as an item link.
        if (uriHost.equals("items") && hasId && uriPathParts[1].equals("new"))
            uriHost = "sell";

        if (uriHost.equals("items") && hasId) return true;
        if (uriHost.equals("users") && hasId) return true;
        if ((uriHost.equals("brand") || uriHost.equals("designer")) && hasId) return true;
        if (uriHost.equals("category") && hasId) return true;
        if (uriHost.equals("sale")) return true;
        if (uriHost.equals("shop")) return true;
        // These hosts count as supported only when the link comes from inside the app, so external
        // links to them report false.
        if(Arrays.asList("feed", "closet", "cart", "news", "notifications", "messages", "invite", "dashboard", "sell").contains(uriHost)) return fromApp;
        return false;
    }

    @Deprecated
    public void route(Uri uri, BaseActivity activity, DeepLinkHelper$NavigationHandler navHandler) {
        String uriHost = uri.getHost();
        List<String> uriPathParts = Arrays.asList(uri.getPath().split("/"));
        boolean hasId = (uriPathParts.size() > 1);

        if (uriHost.equals("items") && hasId && uriPathParts.get(1).equals("new")) {
            uriHost = "sell";
            uriPathParts = Arrays.asList("/", "listing");
        }

        Intent intent = null;
        // NONE marks that no section was chosen; at the end a chosen section wins over an intent.
        PaneNavigator.Section section = PaneNavigator.Section.NONE;

        if (uriHost.equals("items") && hasId) {
            // Slugged ids parse by their leading number, so "42-red-dress" opens item 42, and a
            // non-numeric id opens item 0.
            int itemId = parseIntOr(uriPathParts.get(1), 0);

            this.navigationHelper.openItem(activity, itemId, false);
        } else if (uriHost.equals("users") && hasId) {
            int userId = parseIntOr(uriPathParts.get(1), 0);
            this.navigationHelper.openCloset(activity, userId);
        } else if ((uriHost.equals("brand") || uriHost.equals("designer")) && hasId) {
            // Brand, designer, category and sale links are rebuilt into item collections by
            // NavigationHelper.openUri.
            this.navigationHelper.openUri(activity, uri);
        } else if (uriHost.equals("category") && hasId) {
            this.navigationHelper.openUri(activity, uri);
        } else if (uriHost.equals("sale")) {
            this.navigationHelper.openUri(activity, uri);
        } else if (uriHost.equals("shop")) {
            section = PaneNavigator.Section.SHOP;
        } else if (uriHost.equals("feed")) {
            section = PaneNavigator.Section.FEED;
        } else if (uriHost.equals("closet")) {
            section = PaneNavigator.Section.PROFILE;
        } else if (uriHost.equals("cart")) {
            section = PaneNavigator.Section.CART;
        } else if (uriHost.equals("news") || uriHost.equals("notifications")) {
            // A notification link with an id sets no section, so nothing happens for it.
            if (!hasId) {
                section = PaneNavigator.Section.NOTIFICATIONS;
            }
        } else if (uriHost.equals("MESSAGE")) {
        } else if (uriHost.equals("invite")) {
        } else if (uriHost.equals("dashboard")) {
            // dashboard/sales and dashboard/purchases open the matching page of
            // AccountWebActivity; any other dashboard link opens AccountActivity.
            if (hasId && uriPathParts.get(1).equals("sales")) {
                intent = new Intent(activity, AccountWebActivity.class);
                intent.putExtra("page", WebFragment.WebViewPage.SALES);
            } else if (hasId && uriPathParts.get(1).equals("purchases")) {
                intent = new Intent(activity, AccountWebActivity.class);
                intent.putExtra("page", WebFragment.WebViewPage.PURCHASES);
            } else {
                intent = new Intent(activity, AccountActivity.class);
            }
        } else if (uriHost.equals("sell")) {
            section = PaneNavigator.Section.SELL;
        }

        // Without a handler, only the branches that navigate directly have any effect; chosen
        // sections and intents are dropped.
        if (navHandler != null && section != PaneNavigator.Section.NONE) {
            navHandler.handleSection(section);
        } else if (navHandler != null && intent != null) {
            navHandler.handleIntent(intent);
        }
    }

    @Deprecated
    private static int parseIntOr(String s, int fallback) {
        // Tries the whole string, then the part before the first hyphen, e.g. "42-red-dress" gives
        // 42 and "abc" gives the fallback.
        int output = fallback;

        try {
            output = Integer.valueOf(s);
        } catch (NumberFormatException e) {
            String[] split = s.split("-");
            if (split.length > 0) {
                try {
                    output = Integer.valueOf(split[0]);
                } catch (NumberFormatException ee) {
                    output = fallback;
                }
            }
        }

        return output;
    }
}
