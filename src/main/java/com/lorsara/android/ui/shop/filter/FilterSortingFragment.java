/*
 * Sorting list: items hold String sorting ids, each shown by its name from getItemProperties(), or
 * by an empty label when the id is unknown.
 */
package com.lorsara.android.ui.shop.filter;

import com.lorsara.android.api.resource.Sorting;

public class FilterSortingFragment extends FilterSubListFragment {

    @Override protected String getLabel(int position) {
        String sortingId = (String) adapter.getItem(position);
        Sorting sorting = getItemProperties().getSorting(sortingId);
        return sorting != null ? sorting.getName() : "";
    }
}
