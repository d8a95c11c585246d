/*
 * Fragment that lists brand names in sorted order, with a header row before each run of names that
 * share a first character. newInstance stores the brand ids in the arguments. onCreateView turns
 * them into Brand objects through ResourceMap, sorts the names, builds a mixed list of Section and
 * Item rows, and hands it to AlphabetListAdapter. The adapter picks one of two row layouts for
 * each position.
 */
package com.lorsara.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class BrandsListFragment extends BaseFragment {
    /**
     * Shared base type so headers and names can sit in one row list.
     */
    public abstract static class Row {
    }

    private AlphabetListAdapter adapter = new AlphabetListAdapter();

    public static BrandsListFragment newInstance(Context context, List<Integer> brandIds) {

        BrandsListFragment fragment = new BrandsListFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the Bundle only stores that list type.
        bundle.putIntegerArrayList("brand_ids", new ArrayList<Integer>(brandIds));
        fragment.setArguments(bundle);
        return fragment;
    }

    public final static class Section extends Row {
        public final String letter;

        public Section(String letter) {
            this.letter = letter;
        }
    }

    public final static class Item extends Row {
        public final String text;

        public Item(String text) {
            this.text = text;
        }
    }

    private class AlphabetListAdapter extends BaseAdapter {
        /**
         * Stays null until setRows runs, so the adapter must receive rows before the ListView asks
         * it for a count.
         */
        private List rows;

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return getRow(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let the ListView recycle a convertView only into a row of the same
            // kind, so the casts in getView hold.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 for a header and 0 for a brand name.
            return (getRow(position) instanceof Section) ? 1 : 0;
        }

        public Row getRow(int position) {
            return (Row) rows.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.listitem_filter_choice, parent, false);
                }

                // Both row layouts are expected to contain a text view with the same id.
                Item item = (Item) getRow(position);
                ((TextView) convertView.findViewById(R.id.filter_choice_textview)).setText(item.text);
            } else {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.listitem_section, parent, false);
                }

                Section section = (Section) getRow(position);
                ((TextView) convertView.findViewById(R.id.filter_choice_textview)).setText(section.letter);
            }

            return convertView;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }
    }

    @InjectView(R.id.listview)
    ListView listView;

    @Inject
    ResourceMap resourceMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alphabetlist, container, false);
        ButterKnife.inject(this, view);

        ArrayList<Integer> brandIds = getArguments().getIntegerArrayList("brand_ids");
        List<Brand> brands = resourceMap.getBrands(brandIds);

        ArrayList<String> brandNames = new ArrayList<String>();
        for (Brand brand : brands) {
            brandNames.add(brand.getName());
        }
        // Natural String order is case-sensitive, so "apple" sorts after "Zara", and digits sort
        // before letters.
        Collections.sort(brandNames);

        final List<Row> rows = new ArrayList<Row>();
        String lastHeader = null;
        final Pattern digit = Pattern.compile("[0-9]");
        String firstLetter;
        for (String brandName : brandNames) {
            // An empty brand name would make this substring call throw.
            firstLetter = brandName.substring(0, 1);

            // Every digit collapses into one "#" header; for example, "3M" and "7Up" both fall
            // under "#", which comes first because digits sort first.
            if (digit.matcher(firstLetter).matches()) {
                firstLetter = "#";
            }

            // lastHeader starts as null, so the first name always opens a section. Example: "7Up",
            // "Acme", "Adidas" give the rows #, 7Up, A, Acme, Adidas. Since the check is
            // case-sensitive, "a" and "A" get separate headers.
            if (!firstLetter.equals(lastHeader)) {
                rows.add(new Section(firstLetter));
                lastHeader = firstLetter;
            }
            rows.add(new Item(brandName));
        }

        // Rows are set before the adapter is attached, which keeps the null list out of reach.
        adapter.setRows(rows);
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }
}
