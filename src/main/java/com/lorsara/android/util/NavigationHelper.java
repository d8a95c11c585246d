/*
 * Starts shop, item, closet, collection, listing and account screens from a BaseActivity. Each
 * method builds an Intent with the extras its target screen reads and starts it. Some methods
 * instead swap a fragment into the caller when the caller is a PaneActivity. openUri turns web
 * links and collection deep links into the right Intent, and DeepLinkHelper hands its item, closet
 * and collection routing to this class.
 */
package com.lorsara.android.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.ClosetActivity;
import com.lorsara.android.ui.activity.FullServiceBrandsActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.activity.ItemCollectionActivity;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.fragment.ClosetFragment;
import com.lorsara.android.ui.onboard.CreateConsignmentBagActivity;
import com.lorsara.android.ui.profile.AccountWebActivity;
import com.lorsara.android.ui.profile.WebFragment;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.android.ui.shop.ShopFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationHelper {

    private Application application;

    /**
     * The Application is kept for the helper's lifetime; the methods shown take their Context from
     * the activity argument.
     */
    public NavigationHelper(Application application) {
        this.application = application;
    }

    /*
        Deep link navigation
     */
    public void openUri(BaseActivity activity, Uri uri) {
        String uriScheme = uri.getScheme();
        String uriHost = uri.getHost();
        List<String> uriPathParts = Arrays.asList(uri.getPath().split("/"));
        boolean hasId = (uriPathParts.size() > 1);
        Intent intent = null;

        // startsWith("http") covers both http and https, which go to whatever app handles
        // ACTION_VIEW for the URI.
        if(uriScheme.startsWith("http")) {

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);

        } else if (uriHost.equals("category") && hasId) {
            // The id segment must be a plain integer; a slugged id such as "12-bags" throws
            // NumberFormatException here.
            int typeId = Integer.valueOf(uriPathParts.get(1));

            HomeCollection collection = new HomeCollection();
            List<Integer> typeIds = new ArrayList<>();
            typeIds.add(typeId);
            // The shop_all collection is narrowed to one type id; the brand branch below does the
            // same with a brand id.
            collection.setSlug("shop_all");
            collection.setTypeIds(typeIds);

            intent = new Intent(activity, ItemCollectionActivity.class);
            intent.putExtra("collection", collection);

        } else if ((uriHost.equals("brand") || uriHost.equals("designer")) && hasId) {
            int brandId = Integer.valueOf(uriPathParts.get(1));

            HomeCollection collection = new HomeCollection();
            List<Integer> brandIds = new ArrayList<>();
            brandIds.add(brandId);
            collection.setSlug("shop_all");
            collection.setBrandIds(brandIds);

            intent = new Intent(activity, ItemCollectionActivity.class);
            intent.putExtra("collection", collection);

        } else if (uriHost.equals("sale")) {
            HomeCollection collection = new HomeCollection();
            // The sale collection carries no filter ids, so the rest of the path is ignored.
            collection.setSlug("sale");

            intent = new Intent(activity, ItemCollectionActivity.class);
            intent.putExtra("collection", collection);
        }
        // Hosts that match no branch start nothing.
        if(intent != null)
            activity.startActivity(intent);
    }

    public void openShop(BaseActivity activity) {
        // Inside a PaneActivity the shop fragment replaces the current content; anywhere else
        // PaneActivity is relaunched on the SHOP section.
        if (!(activity instanceof PaneActivity)) {
            Intent intent = new Intent(activity, PaneActivity.class);
            intent.putExtra("section", PaneNavigator.Section.SHOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TASK together with NEW_TASK empties the current task first, so PaneActivity
            // becomes its only activity and back does not return to the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            activity.showFragment(new ShopFragment());
        }
    }

    public void openFullService(BaseActivity activity) {
        Intent intent = new Intent(activity, AccountWebActivity.class);
        intent.putExtra("page", WebFragment.WebViewPage.FULL_SERVICE);
        activity.startActivity(intent);
    }

    public void openNewListing(BaseActivity activity) {
        Intent intent = new Intent(activity, NewListingActivity.class);
        activity.startActivity(intent);
    }

    public void openItem(BaseActivity activity, int itemId, boolean inShoppingMode) {
        Intent intent = new Intent(activity, ItemActivity.class);
        // The fromCart extra carries inShoppingMode.
        intent.putExtra("item_id", itemId);
        intent.putExtra("fromCart", inShoppingMode);
        activity.startActivity(intent);
    }

    public void openConsignmentBag(BaseActivity activity) {
        Intent intent = new Intent(activity, CreateConsignmentBagActivity.class);
        // Tags the bag flow with the sell attribution source.
        intent.putExtra(CreateConsignmentBagActivity.EXTRA_ATTRIBUTION_SOURCE, CreateConsignmentBagActivity.SELL_SOURCE);
        activity.startActivity(intent);
    }

    public void openFullServiceBrands(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FullServiceBrandsActivity.class));
    }

    public void openCloset(BaseActivity activity, int userId) {
        // Both paths pass the same user_id bundle, as fragment arguments in a PaneActivity or as
        // intent extras for ClosetActivity.
        if (activity instanceof PaneActivity) {
            ClosetFragment closetFragment = new ClosetFragment();
            closetFragment.setArguments(buildUserIdBundle(userId));
            activity.showFragment(closetFragment);
        } else {
            Intent intent = new Intent(activity, ClosetActivity.class);
            intent.putExtras(buildUserIdBundle(userId));
            activity.startActivity(intent);
        }
    }

    public void openClosetForUser(BaseActivity activity, User user, boolean inShoppingMode) {
        // Shopping mode forces a separate ClosetActivity even inside a PaneActivity, so the closet
        // opens as a new screen instead of a fragment.
        if(inShoppingMode || !(activity instanceof PaneActivity)) {
            Intent intent = new Intent(activity, ClosetActivity.class);
            intent.putExtras(buildUserBundle(user));
            activity.startActivity(intent);
        } else {
            ClosetFragment closetFragment = new ClosetFragment();
            closetFragment.setArguments(buildUserBundle(user));
            activity.showFragment(closetFragment);
        }
    }

    /**
     * The whole User goes in as a Parcelable under the key user, unlike the id-only bundle below.
     */
    private Bundle buildUserBundle(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        return bundle;
    }

    private Bundle buildUserIdBundle(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        return bundle;
    }
}
