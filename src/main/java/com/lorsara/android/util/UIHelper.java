/*
 * Manages the visibility and count badges of menu items. A badge lives in the ic_badge layer of an
 * item's LayerDrawable icon. getBadgeDrawable finds or creates the BadgeDrawable for that layer,
 * and setBadgeCount sets the count and writes the badge back into the icon.
 */
package com.lorsara.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BadgeDrawable;

public class UIHelper {

    public static void inflateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_pane, menu);
    }

    public static void hideAllItems(Menu menu) {
        for(int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            // Null items are skipped.
            if(menuItem != null)
                menuItem.setVisible(false);
        }
    }
    public static void showMenuItem(Menu menu, int id, Activity activity) {
        showMenuItemWithBadge(menu, id, activity, 0);
    }

    public static void showMenuItemWithBadge(Menu menu, int id, Activity activity, int count) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
        // A count of zero or less leaves any badge already on the icon unchanged.
        if(count > 0) {
            setBadgeCount(item, activity, count);
        }
    }

    public static void setBadgeCount(MenuItem item, Context context, int count) {
        BadgeDrawable badgeDrawable = getBadgeDrawable(item, context);

        if(badgeDrawable != null) {
            badgeDrawable.setCount(count);

            // The icon must be a LayerDrawable; mutate keeps the new layer from showing on other
            // items that share the same icon resource.
            LayerDrawable icon = (LayerDrawable) item.getIcon();
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badgeDrawable);
        }
    }


    public static BadgeDrawable getBadgeDrawable(MenuItem item, Context context) {
        LayerDrawable icon = (LayerDrawable) item.getIcon();

        Drawable currentBadgeDrawable = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge = null;

        // Icons without an ic_badge layer get no badge; an existing BadgeDrawable is reused, and
        // any other placeholder is replaced by a new one.
        if (currentBadgeDrawable != null) {
            if(currentBadgeDrawable instanceof BadgeDrawable) {
                badge = (BadgeDrawable) currentBadgeDrawable;
            } else {
                badge = new BadgeDrawable(context);
            }
        }

        return badge;
    }
}
