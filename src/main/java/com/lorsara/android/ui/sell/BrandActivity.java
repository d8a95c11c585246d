/*
 * Lets the user pick a brand from a searchable list and hands it back to the calling activity as a
 * result. The activity only hosts PlaceholderFragment. Once injected, the fragment fetches the
 * listable brand ids from BrandsService, maps each id to a name through ResourceMap and fills a
 * filterable ListView. Typing in the SearchView filters that list. Tapping a row maps the name
 * back to its Brand and finishes the activity with RESULT_OK and the Brand under the
 * "selectedBrand" extra. A failed fetch shows the error text as a toast and backs out of the
 * screen.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class BrandActivity extends BaseActivity {

    // The brand list does not depend on the category; itemType is not sent.
    public static Intent createIntent(Activity activity, ItemType itemType) {
        return new Intent(activity, BrandActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        showHomeAsUp();

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    /**
     * Shows a searchable list of brands and returns the picked one to the caller.
     */
    public static class PlaceholderFragment extends BaseFragment implements SearchView.OnQueryTextListener {
        @Inject BrandsService brandsService;
        @Inject ResourceMap resourceMap;

        private SearchView searchView;
        private ListView listView;
        private ArrayAdapter<String> adapter;

        /**
         * brandNames and brandIds are parallel lists, with the name at index i belonging to the id
         * at index i; the click listener depends on that alignment to map a row back to its id.
         */
        List<String> brandNames;
        List<Integer> brandIds;

        @Override
        public boolean shouldInject() {
            return true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_brand, container, false);
        }
        @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
            super.onCreateOptionsMenu(menu, menuInflater);

            // Depends on searchView already being looked up in onActivityCreated; before that the
            // field is null.
            searchView.setIconifiedByDefault(true);
            searchView.setSubmitButtonEnabled(false);
        }

        @Override public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            searchView = (SearchView) getView().findViewById(R.id.searchView);
            listView = (ListView) getView().findViewById(R.id.brands_loading_view);
            // The loading indicator is hidden in both the success and the error callback, so it
            // comes down however the fetch ends.
            Application.getLoadingIndicator().show(getActivity());
            Observable<List<Integer>> brandsObservable = brandsService.fetchListableBrands();
            this.addSubscription(brandsObservable,
                    brandsObservable.subscribe(
                            new Action1<List<Integer>>() {
                                @Override public void call(List<Integer> ids) {
                                    Application.getLoadingIndicator().hide();
                                    brandIds = ids;
                                    showBrandList();
                                }
                            },
                            new Action1<Throwable>() {
                                @Override public void call(Throwable throwable) {
                                    Application.getLoadingIndicator().hide();
                                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Leaving the screen on failure means the caller gets no
                                    // selection back.
                                    getActivity().onBackPressed();
                                }
                            })
            );

            // Filtering goes through the ArrayAdapter that showBrandList installs, so it can only
            // take effect once the ids have arrived.
            listView.setTextFilterEnabled(true);

            searchView.setOnQueryTextListener(this);

            listView.setOnItemClickListener(itemClickListener);
        }

        final void showBrandList() {
            // A null or empty id list leaves the ListView without an adapter, so the screen stays
            // blank.
            if (brandIds == null || brandIds.size() <= 0) {
                return;
            }
            brandNames = new ArrayList<String>();
            for (Integer id : brandIds) {
                // Names are added in the same order as the ids, which keeps the two lists aligned.
                Brand brand = resourceMap.getBrand(id);
                brandNames.add(brand.getName());
            }
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_layout, brandNames);
            listView.setAdapter(adapter);
        }

        @Override public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override public boolean onQueryTextChange(String newText) {
            // An empty query removes the filter so every brand shows again; returning false leaves
            // the SearchView's default handling in place.
            if (TextUtils.isEmpty(newText)) {
                listView.clearTextFilter();
            } else {
                listView.setFilterText(newText.toString());
            }
            return false;
        }

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a filter is active, position counts only the filtered rows, so the id is
                // found by looking the name up in the full list. For example, if only the brand at
                // full index 3 matches, position 0 gives that name, indexOf gives 3, and the id
                // comes from brandIds.get(3). If two brands share a name, the first one matches.
                String item = (String) parent.getItemAtPosition(position);

                int listPos = brandNames.indexOf(item);
                Integer brandId = brandIds.get(listPos);
                Brand brand = resourceMap.getBrand(brandId);

                Log.d("click item", "click " + item + " id: " + id);

                Intent data = new Intent();
                data.putExtra("selectedBrand", brand);

                // The caller reads the chosen Brand from the "selectedBrand" extra of the
                // RESULT_OK result.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        };
    }
}
