/*
 * Callback interface through which filter fragments report clear, apply and selection events and
 * look up display names by position.
 */
package com.lorsara.android.ui.shop.filter;

import android.app.Fragment;

public interface FilterViewListener {
    public void onClearClicked(Fragment fragment);
    public void onApplyClicked(Fragment fragment);

    /**
     * FilterTypeFragment passes the clicked child position here.
     */
    public void onItemSelected(Integer position, Fragment from);

    public String getItemName(Integer position);
}
