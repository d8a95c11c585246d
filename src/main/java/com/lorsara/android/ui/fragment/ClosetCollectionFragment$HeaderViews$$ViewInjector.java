package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;

/**
 * Binds the views of the closet header.
 */
public class ClosetCollectionFragment$HeaderViews$$ViewInjector {
    /**
     * Looks up the header views.
     *
     * @param finder A helper class which retrieves Views by their ids
     * from the given source.
     */
    public static void inject(ButterKnife.Finder finder, final ClosetCollectionFragment.HeaderViews target, Object source) {
        View view;

        // Lookups run against the header view that onCreateView passes in, not the fragment
        // layout. The ids shared with user cells therefore resolve to the header's own views.
        view = finder.findRequiredView(source, 2131361898, "field 'avatarImageView'");
        target.avatarImageView = (NetworkImageView) view;
        view = finder.findRequiredView(source, 2131361900, "field 'usernameTextView'");
        target.usernameTextView = (TextView) view;
        view = finder.findRequiredView(source, 2131361899, "field 'fullNameTextView'");
        target.fullNameTextView = (TextView) view;
    }

    /**
     * Clears the view references.
     */
    public static void reset(ClosetCollectionFragment.HeaderViews target) {
        // Drops the header references. The header itself stays attached to the grid.
        target.avatarImageView = null;
        target.usernameTextView = null;
        target.fullNameTextView = null;
    }
}
