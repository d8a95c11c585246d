/*
 * Lets the user pick an item type from an expandable list and returns it to the caller. The
 * activity hosts only PlaceholderFragment. The fragment fetches ItemProperties from
 * ItemPropertiesService while a loading indicator shows. It then fills the list with the top item
 * types as groups through CategoryAdapter. Tapping a child finishes the activity with RESULT_OK
 * and that ItemType under the "selectedCategory" extra. Only one group stays expanded at a time. A
 * failed fetch shows the error message as a toast and backs out of the screen.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.adapter.CategoryAdapter;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        showHomeAsUp();

        // A restored fragment is brought back by the fragment manager, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }

    /**
     * Shows the item types as an expandable list and returns the picked one to the caller.
     */
    public static class PlaceholderFragment extends BaseFragment {
        @Inject ItemPropertiesService itemPropertiesService;
        ExpandableListView expandableListView;
        ItemProperties itemProperties;


        @Override
        public boolean shouldInject() {
            return true;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_category, container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // The view is looked up only while the field is still unset; later calls reuse the
            // stored reference.
            if(expandableListView == null) {
                expandableListView = (ExpandableListView) getView().findViewById(R.id.categories_loading_view);
            }
            expandableListView.setOnChildClickListener(childClickListener);
            // The fetch result arrives through a callback, so the listeners can be set before or
            // after this call.
            loadItemProperties();
            expandableListView.setOnGroupExpandListener(groupExpandListener);
        }

        private void loadItemProperties() {
            Application.getLoadingIndicator().show(getActivity());
            Observable<ItemProperties> itemPropsObservable = itemPropertiesService.fetch();
            // Each Action1 routes call into a named method: call forwards the loaded properties to
            // onPropertiesLoaded and the error to onError.
            this.addSubscription(itemPropsObservable, itemPropsObservable.subscribe(
                new Action1<ItemProperties>() {
                    public void onPropertiesLoaded(ItemProperties properties) {
                        Application.getLoadingIndicator().hide();
                        itemProperties = properties;
                        // Only the top item types become groups; the full properties object goes
                        // to the adapter as well, alongside the types.
                        List<ItemType> types = properties.getTopItemTypes();
                        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), types, properties);
                        expandableListView.setAdapter(categoryAdapter);
                    }

                    public void call(ItemProperties value) {
                        onPropertiesLoaded(value);
                    }
                },
                new Action1<Throwable>() {
                    public void onError(Throwable throwable) {
                        Application.getLoadingIndicator().hide();
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        getActivity().onBackPressed();
                    }

                    public void call(Throwable value) {
                        onError(value);
                    }
                }
            ));
        }

        private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {
                ExpandableListAdapter adapter = parent.getExpandableListAdapter();
                // The adapter's children are ItemType values, so the cast gives the picked type
                // directly.
                ItemType item = (ItemType) adapter.getChild(groupPosition, childPosition);
                Log.d("click item", "click " + item.getName());
                Intent data = new Intent();
                data.putExtra("selectedCategory", item);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                // Returning true marks the click as handled.
                return true;
            }
        };

        // Keeps only one group expanded at a time.
        private ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
            // A value of -1 means no group has been expanded yet.
            int expandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPos) {
                // For example, expanding group 2 while group 0 is open collapses 0 and then
                // records 2; expanding the recorded group again skips the collapse.
                if (groupPos != expandedGroup) {
                    expandableListView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPos;
            }
        };
    }
}
