package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.GoogleHeaderGridView;

/**
 * Binds the views of {@link ClosetCollectionFragment}.
 */
public class ClosetCollectionFragment$$ViewInjector {
    /**
     * Looks up the views and sets the grid's item click listener.
     *
     * @param finder A helper class which retrieves Views by their ids
     * from the given source.
     */
    public static void inject(ButterKnife.Finder finder, final ClosetCollectionFragment target, Object source) {
        View view;

        // Both lookups are required, so a layout without either id fails here instead of leaving
        // the field null.
        view = finder.findRequiredView(source, 2131361952, "field 'gridView' and method 'onGridItemClick'");
        target.gridView = (GoogleHeaderGridView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
              AdapterView<?> p0,
              View p1,
              int p2,
              long p3
            ) {
              // The grid reports raw grid positions, header row included. onGridItemClick converts
              // them to adapter positions.
              target.onGridItemClick(p0, p1, p2, p3);
            }
          }
        );
        view = finder.findRequiredView(source, 2131361953, "field 'emptyTextView'");
        target.emptyTextView = (TextView) view;
    }

    /**
     * Clears the view references.
     */
    public static void reset(ClosetCollectionFragment target) {
        // Only the references are dropped. The click listener stays set on the grid.
        target.gridView = null;
        target.emptyTextView = null;
    }
}
