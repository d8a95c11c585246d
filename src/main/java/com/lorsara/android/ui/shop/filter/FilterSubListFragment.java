/*
 * Single-choice list panel that subclasses specialise through getLabel. The adapter reads rows
 * straight from items, labels them with getLabel and takes subtitles from listener. It paints rows
 * whose item is in selections with selectedColor. A row click replaces selections with that one
 * item and reports its position to listener. clearSelections and prepare redraw the rows on the UI
 * thread.
 */
package com.lorsara.android.ui.shop.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsara.android.R;

import java.util.ArrayList;

public class FilterSubListFragment extends FilterBaseFragment {

    protected ListView listView;

    protected int normalColor;
    protected int selectedColor;

    /**
     * Reads items on every call, so items must be non-null while the list is attached.
     */
    protected BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;

            View v = convertView;
            // New rows cache their two TextViews in a Holder tag, so recycled rows skip
            // findViewById.
            if (v == null) {
                LayoutInflater vi = getActivity().getLayoutInflater();
                v = vi.inflate(R.layout.list_item, null);
                holder = new Holder();

                holder.label = (TextView) v.findViewById(R.id.list_item_label);
                holder.subtitle = (TextView) v.findViewById(R.id.list_item_subtitle);

                v.setTag(holder);
            } else {
                holder = (Holder) v.getTag();
            }

            // contains compares with equals, so an id in selections matches the same id in items.
            if(selections != null && selections.contains(getItem(position))) {
                v.setBackgroundColor(selectedColor);
            } else {
                v.setBackgroundColor(normalColor);
            }


            holder.label.setText(getLabel(position));

            // Subtitles are only set when listener exists. The text comes from
            // listener.getItemName for the same position.
            if (listener != null) {
                String subTitle = listener.getItemName(position);
                holder.subtitle.setText(subTitle);
            }

            return v;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 0 is transparent ARGB. selectedColor comes from resources, and both colors are set
        // before the adapter is attached below.
        this.normalColor = 0;
        this.selectedColor = getResources().getColor(R.color.primary_green);

        // Searches this fragment's layout only: the panel being replaced, whose list has the same
        // id, is still in the activity while this one is created.
        listView = (ListView) getView().findViewById(R.id.listview);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Replaced, not appended, so one item is selected at a time.
                selections = new ArrayList<Object>();
                selections.add(adapter.getItem(position));
                if (listener != null) {
                    listener.onItemSelected(position, FilterSubListFragment.this);
                }
            }
        });
    }

    static class Holder {
        TextView label;
        TextView subtitle;
    }

    protected String getLabel(int position) {
        // By default items are FilterType values. Subclasses with other item types override this.
        FilterType filterType = (FilterType) adapter.getItem(position);
        return FilterType.getLabel(filterType.getId());
    }

    @Override
    public void clearSelections() {
        selections = null;
        if(getActivity() != null) {
            // runOnUiThread runs at once when already on the UI thread and posts otherwise. A
            // detached fragment skips the redraw.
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
