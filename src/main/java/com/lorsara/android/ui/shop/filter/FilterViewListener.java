package com.lorsara.android.ui.shop.filter;

import android.app.Fragment;

public interface FilterViewListener {
    public void onClearClicked(Fragment fragment);
    public void onApplyClicked(Fragment fragment);

    /**
     * FilterTypeFragment passes the clicked child position here, not an id.
     */
    public void onItemSelected(Integer id, Fragment from);

    public String getItemName(Integer id);
}
