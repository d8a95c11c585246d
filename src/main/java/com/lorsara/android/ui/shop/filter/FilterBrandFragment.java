/*
 * Shows the names of the brands whose ids are in items and lets the user pick one. onCreateView
 * inflates the layout. onActivityCreated then binds the search field and list and calls
 * loadBrands, which looks each id up in resourceMap, drops the ids it can't resolve and fills
 * brandNames in the same order as items. Typing narrows the list through the ListView text filter.
 * A click maps the shown name back to its index, stores that brand's id as the only selection and
 * reports the index to listener.
 */
package com.lorsara.android.ui.shop.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick one brand from the ids in items. Typing in brandSearchView narrows the visible
 * names.
 */
public class FilterBrandFragment extends FilterBaseFragment implements SearchView.OnQueryTextListener {

    private SearchView brandSearchView;

    private ListView brandList;
    private ArrayAdapter<String> brandAdapter;
    /**
     * Parallel to items after loadBrands: brandNames.get(i) is the name of the brand with id
     * items.get(i). It stays null when items is null or empty.
     */
    List<String> brandNames;

    @Inject ResourceMap resourceMap;

    @Override public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_brand, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // brandSearchView is only assigned in onActivityCreated, so this relies on the options menu
        // being created after that call.
        brandSearchView.setIconifiedByDefault(true);
        brandSearchView.setSubmitButtonEnabled(false);
    }

    /**
     * Both views come from getView(), so this needs the layout returned by onCreateView.
     * loadBrands runs last because it sets the adapter on brandList.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        brandSearchView = (SearchView) getView().findViewById(R.id.brand_search_input);
        brandSearchView.setSubmitButtonEnabled(false);
        // Opens the search field expanded rather than as an icon.
        brandSearchView.setIconified(false);

        brandList = (ListView) getView().findViewById(R.id.brand_list);
        brandList.setTextFilterEnabled(true);

        this.brandSearchView.setOnQueryTextListener(this);
        this.brandList.setOnItemClickListener(itemClickListener);

        loadBrands();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // the list may be filtered, so map the clicked name back to its index in the full list
            String selected = (String) parent.getItemAtPosition(position);
            // Example: brandNames is [Alpha, Beta, Gamma] and the filter shows only Gamma at
            // position 0, so indexOf gives 2 and items.get(2) is used. Two brands with the same
            // name both resolve to the first one.
            int selectedPosition = brandNames.indexOf(selected);

            // A fresh list on each click, so a click leaves exactly one brand id selected.
            selections = new ArrayList<Integer>();

            Integer brandId = (Integer) items.get(selectedPosition);
            selections.add(brandId);

            if (listener != null) {
                // Reports the index in the full list, not the clicked row's position.
                listener.onItemSelected(selectedPosition, FilterBrandFragment.this);
            }
        }
    };

    private void loadBrands() {
        if(items != null && items.size() > 0) {
            brandNames = new ArrayList<String>();
            ArrayList<Integer> toRemove = new ArrayList<Integer>();

            // Ids are collected in toRemove instead of being removed in the loop, because changing
            // items during the for-each would throw ConcurrentModificationException.
            for(Integer brandId: (List<Integer>) items) {
                Brand brand = resourceMap.getBrand(brandId);
                if(brand != null) {
                    brandNames.add(brand.getName());
                } else {
                    toRemove.add(brandId);
                }
            }

            // drop ids without a known brand so positions stay aligned with brandNames
            items.removeAll(toRemove);
            brandAdapter = new ArrayAdapter<String>(getActivity(), R.layout.list_row, brandNames);
            brandList.setAdapter(brandAdapter);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (brandList != null) {
            // Empty text shows every name again. Returning false leaves SearchView's default
            // handling in place.
            if (TextUtils.isEmpty(newText)) {
                brandList.clearTextFilter();
            } else {
                brandList.setFilterText(newText);
            }
        }

        return false;
    }
}
