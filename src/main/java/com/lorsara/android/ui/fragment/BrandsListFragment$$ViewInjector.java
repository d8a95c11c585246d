/*
 * ButterKnife binding that stores the fragment's required list view from source in inject and
 * clears the reference in reset.
 */
package com.lorsara.android.ui.fragment;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.lorsara.android.R;

public class BrandsListFragment$$ViewInjector {
    public static void inject(Finder finder, final BrandsListFragment target, Object source) {
        target.listView = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    }

    public static void reset(BrandsListFragment target) {
        target.listView = null;
    }
}
