package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;

/**
 * Binds the views of a user cell's view holder.
 */
public class ClosetCollectionFragment$ClosetUsersAdapter$ViewHolder$$ViewInjector {
    /**
     * Looks up the views of the cell.
     *
     * @param finder A helper class which retrieves Views by their ids
     * from the given source.
     */
    public static void inject(ButterKnife.Finder finder, final ClosetCollectionFragment.ClosetUsersAdapter.ViewHolder target, Object source) {
        View view;

        // These are required lookups, because getView uses the fields without null checks.
        view = finder.findRequiredView(source, 2131361894, "field 'primaryImageView'");
        target.primaryImageView = (NetworkImageView) view;
        // The header binder looks up this id and the next one too. Each lookup is scoped to its
        // own source, so cell views and header views never mix.
        view = finder.findRequiredView(source, 2131361900, "field 'usernameView'");
        target.usernameView = (TextView) view;
        view = finder.findRequiredView(source, 2131361899, "field 'nameView'");
        target.nameView = (TextView) view;
    }

    /**
     * Clears the view references.
     */
    public static void reset(ClosetCollectionFragment.ClosetUsersAdapter.ViewHolder target) {
        target.primaryImageView = null;
        target.usernameView = null;
        target.nameView = null;
    }
}
