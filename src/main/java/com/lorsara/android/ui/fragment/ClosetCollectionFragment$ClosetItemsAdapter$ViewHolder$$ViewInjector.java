package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

/**
 * Binds the views of an item cell's view holder.
 */
public class ClosetCollectionFragment$ClosetItemsAdapter$ViewHolder$$ViewInjector {
    /**
     * Looks up the views of the cell.
     *
     * @param finder A helper class which retrieves Views by their ids
     * from the given source.
     */
    public static void inject(ButterKnife.Finder finder, final ClosetCollectionFragment.ClosetItemsAdapter.ViewHolder target, Object source) {
        View view;

        // Each lookup searches only the given cell, so every recycled cell binds its own views.
        // getView uses these fields without null checks, so all of them must be present.
        view = finder.findRequiredView(source, 2131361903, "field 'primaryImageView'");
        target.primaryImageView = (NetworkImageView) view;
        view = finder.findRequiredView(source, 2131361909, "field 'nameView'");
        target.nameView = (TextView) view;
        view = finder.findRequiredView(source, 2131361910, "field 'priceView'");
        target.priceView = (TextView) view;
        view = finder.findRequiredView(source, 2131361911, "field 'originalPriceView'");
        target.originalPriceView = (TextView) view;
        view = finder.findRequiredView(source, 2131361908, "field 'flagView'");
        target.flagView = (StatusFlagView) view;
    }

    /**
     * Clears the view references.
     */
    public static void reset(ClosetCollectionFragment.ClosetItemsAdapter.ViewHolder target) {
        // A holder that has been reset cannot be bound again until inject runs on it.
        target.primaryImageView = null;
        target.nameView = null;
        target.priceView = null;
        target.originalPriceView = null;
        target.flagView = null;
    }
}
