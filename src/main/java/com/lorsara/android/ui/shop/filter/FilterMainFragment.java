/*
 * Lists the filter categories themselves: each item is a FilterType and its label comes from
 * FilterType.getLabel. List handling, selection and refresh come from FilterSubListFragment.
 */
package com.lorsara.android.ui.shop.filter;

import android.os.Bundle;

public class FilterMainFragment extends FilterSubListFragment {

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the green set by super with 0, the same as normalColor, so a selected category
        // row is not highlighted.
        selectedColor = 0;
    }

    @Override
    protected String getLabel(int position) {
        FilterType filterType = (FilterType) adapter.getItem(position);
        return FilterType.getLabel(filterType.getId());
    }

    @Override
    public void clearSelections() {
        selections = null;
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void prepare() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
