package com.lorsara.android.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.adapter.SizeListAdapter;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import javax.inject.Inject;

import rx.Observable;

/**
 * A placeholder fragment containing a simple view.
 */
public class SizeActivity$PlaceholderFragment extends BaseFragment {

    /**
     * Assigned by SizeActivity$PlaceholderFragment$$InjectAdapter, so the field must stay visible
     * within the package.
     */
    @Inject ItemPropertiesService itemPropertiesService;

    ExpandableListView expandableList;

    SizeListAdapter adapter;

    ItemProperties itemProperties;

    public SizeActivity$PlaceholderFragment() {
    }

    /**
     * Must stay true. loadItemProperties uses itemPropertiesService, which is set only through
     * injection.
     */
    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_size_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //fetch items if we don't have any yet
        if (expandableList == null) {
            // The lookup is done here rather than in onCreateView, because getView() returns the
            // root only after onCreateView has finished.
            expandableList = (ExpandableListView)getView().findViewById(R.id.expandableSizeList);
            // The null check above means the fetch and listener setup run once per fragment
            // instance, not on every call.
            loadItemProperties();

            expandableList.setOnGroupClickListener(groupClickListener);
            expandableList.setOnChildClickListener(childClickListener);
        }
    }

    /**
     * Shows progress, then fetches item properties. $1 fills the list on success; $2 reports the
     * error and leaves the screen.
     */
    private void loadItemProperties() {
        Application.getInstance().showProgress(getActivity());
        Observable<ItemProperties> observable = itemPropertiesService.fetch();
        addSubscription(observable, observable.subscribe(
                new SizeActivity$PlaceholderFragment$1(this),
                new SizeActivity$PlaceholderFragment$2(this)));
    }

    /**
     * Field initializers run at construction, before onActivityCreated, so both listeners exist
     * when they are attached.
     */
    private ExpandableListView.OnChildClickListener childClickListener =
            new SizeActivity$PlaceholderFragment$3(this);

    //onGroupClick handler is used to return true to ListView. This is needed to handle Group
    //onClick events and do not collapse/expand the group when user clicks on it.
    private ExpandableListView.OnGroupClickListener groupClickListener =
            new SizeActivity$PlaceholderFragment$4(this);
}
