/*
 * Lets the user pick several colors in a grid and returns their ids to the calling activity.
 * onActivityCreated takes the preselected ids from the intent extra "colorIDs", or a new empty
 * list, then finds the grid, starts the item-properties fetch and attaches the click listener. The
 * fetch's $1 and $2 actions either fill the grid or leave. saveResult sends the ids back under the
 * same key, whether it is reached from the next menu action or from the activity's back handling.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * A placeholder fragment containing a simple view.
 */
public class ColorPickerActivity$PlaceholderFragment extends BaseFragment {

    /**
     * Looked up in the activity's view tree, not the fragment's, during onActivityCreated.
     */
    GridView gridView;
    /**
     * Set only by the success action, so it stays null until the fetch completes.
     */
    ItemProperties itemProperties;
    /**
     * Never null after onActivityCreated. It is shared with the adapter, the click listener and
     * saveResult.
     */
    List<Integer> selectedColorIds;

    /**
     * Created together with the fragment and attached to the grid at the end of onActivityCreated.
     */
    AdapterView.OnItemClickListener onItemClickListener = new ColorPickerActivity$PlaceholderFragment$3(this);


    /**
     * Must be filled before onActivityCreated, because loadItemProperties calls fetch on it.
     */
    @Inject
    ItemPropertiesService itemPropertiesService;

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The next menu supplies action_next, which onOptionsItemSelected maps to saveResult.
        inflater.inflate(R.menu.next, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled, so only unknown items fall back to the superclass answer.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_next:
                saveResult();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Called from the next action and from ColorPickerActivity.onBackPressed, so leaving by back
     * also reports RESULT_OK with the ids.
     */
    protected void saveResult() {
        Intent intent = new Intent();
        Log.d("back to parent", "selected colorIDs: " + selectedColorIds.toString());
        // The cast relies on both sources in onActivityCreated, the intent's integer list extra
        // and new ArrayList, giving an ArrayList.
        intent.putIntegerArrayListExtra("colorIDs", (ArrayList) selectedColorIds);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public ColorPickerActivity$PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_color_picker, container, false);
        // Enables onCreateOptionsMenu, so the next action appears.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null when the caller passed no ids; the check below replaces it with an empty list.
        selectedColorIds = getActivity().getIntent().getIntegerArrayListExtra("colorIDs");

        gridView = (GridView) getActivity().findViewById(R.id.grid_color_picker);
        // This runs before the fetch starts and before the listener is attached, because both of
        // those paths use the list.
        if (selectedColorIds == null) {
            selectedColorIds = new ArrayList<Integer>();
        }
        loadItemProperties();

        gridView.setOnItemClickListener(onItemClickListener);
    }

    private void loadItemProperties()
    {
        Application app = Application.getInstance();
        // Either the success action or the error action hides the progress indicator again.
        app.showProgress(getActivity());

        Observable<ItemProperties> observable = itemPropertiesService.fetch();
        addSubscription(observable, observable.subscribe(
                new ColorPickerActivity$PlaceholderFragment$1(this),
                new ColorPickerActivity$PlaceholderFragment$2(this)));
    }
}
