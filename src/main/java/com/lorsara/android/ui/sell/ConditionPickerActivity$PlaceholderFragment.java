/*
 * Shows the condition choices in a list and passes taps to the $1 listener, which returns the
 * choice and finishes the activity. The view is inflated in onCreateView. onActivityCreated runs
 * after that, finds the list in the view, gives it a ConditionPickerAdapter and attaches the
 * listener.
 */
package com.lorsara.android.ui.sell;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorsara.android.R;
import com.lorsara.android.adapter.ConditionPickerAdapter;

public class ConditionPickerActivity$PlaceholderFragment extends Fragment {

    private ListView listView;
    private ConditionPickerAdapter adapter;

    AdapterView.OnItemClickListener onItemClickListener = new ConditionPickerActivity$PlaceholderFragment$1(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_condition_picker, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses getView, which is only non-null once onCreateView has returned a view.
        listView = (ListView)getView().findViewById(R.id.list_condition);

        adapter = new ConditionPickerAdapter();
        // The activity is handed to the adapter before the adapter is attached to the list.
        adapter.setActivity(getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(onItemClickListener);
    }
}
