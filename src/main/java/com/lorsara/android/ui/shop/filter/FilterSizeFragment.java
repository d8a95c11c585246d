/*
 * Multi-choice size picker: items hold sizing ids, and a ListView driven by GridBaseAdapter shows
 * one section per sizing with a button per size. Tapping a size adds or removes its id in
 * selections. The toggle button swaps selections between the list given to setSelectedIds and
 * none. The adapter is built in a runnable posted from onResume so it can read the list's width
 * for its column count. prepare, setToggled and clearSelections redraw the buttons on the UI
 * thread.
 */
package com.lorsara.android.ui.shop.filter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.Size;
import com.lorsara.android.api.resource.Sizing;
import com.lorsara.android.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FilterSizeFragment extends FilterBaseFragment {

    /**
     * Pixel sizes from Util.dpToPx. A grid column needs itemWidth plus itemSpacing on each side.
     */
    final static int itemWidth = Util.dpToPx(40);
    final static int itemSpacing = Util.dpToPx(15);

    protected ListView listView;
    Button toggleButton;
    private boolean toggled;
    /**
     * Toggling on makes selections this same list, so later size taps add and remove ids in it
     * directly.
     */
    private List<Integer> selectedIds;
    GridBaseAdapter gridAdapter;

    public FilterSizeFragment() {
        super();
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_size, container, false);
        this.listView = (ListView) view.findViewById(R.id.listview);

        this.toggleButton = (Button) view.findViewById(R.id.filter_size_bars_picker);
        this.toggleButton.setOnClickListener(toggleClickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onStart();
        // Runs after the current message, which gives the list a chance to be measured first. The
        // adapter is kept across resumes, so its column count is set only when it is first
        // created.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if(gridAdapter == null) {
                    gridAdapter = new GridBaseAdapter(listView.getContext(), getItemProperties());
                }
                listView.setAdapter(gridAdapter);
            }
        });
    }

    private View.OnClickListener toggleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Flips the current state. setToggled also updates selections and redraws the grid
            // before the icon is swapped.
            setToggled(!toggleButton.isSelected());
            if (toggleButton.isSelected()) {
                toggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_down, 0, 0, 0);
            } else {
                toggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_down_disabled, 0, 0, 0);
            }
        }
    };

    @Override
    public void clearSelections() {
        selections = null;
        // setToggled(false) also nulls selections and redraws the grid when it exists.
        setToggled(false);
    }

    @Override
    public void prepare() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Needs gridAdapter, which exists only once the runnable posted from onResume
                    // has run.
                    gridAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;

        if (toggleButton != null) {
            toggleButton.setSelected(toggled);
        }

        if (toggled) {
            // A null selectedIds leaves selections null even when toggled on.
            selections = selectedIds;
        } else {
            selections = null;
        }

        if(gridAdapter != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gridAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Sections are the sizing ids in items, and each section's row count is its number of size
     * ids. getItemView finds each size by section and position, and getItem returns null.
     */
    class GridBaseAdapter extends ListAsGridBaseAdapter {

        /**
         * Size lists are cached by sizing id for the adapter's lifetime, so sizing.getSizes runs
         * once per sizing.
         */
        private SparseArray<List<Size>> sizesBySizing = new SparseArray<List<Size>>();
        private ItemProperties itemProperties;

        public GridBaseAdapter(Context context, ItemProperties itemProperties) {
            super(context);
            this.itemProperties = itemProperties;

            // fall back to the measured width while the list has not been laid out yet
            float width = listView.getWidth();
            // Example: with itemWidth 40 and itemSpacing 15 a column needs 70, so a list 350 wide
            // gets floor(350/70) = 5 columns. If both widths are 0 the count is 0.
            int columnCount = (int) Math.floor((width == 0 ? listView.getMeasuredWidth() : width)/((FilterSizeFragment.itemWidth + FilterSizeFragment.itemSpacing*2)));
            setColumnCount(listView.getWidth() > 0 ? (int) Math.floor((float) listView.getWidth()/((FilterSizeFragment.itemWidth + FilterSizeFragment.itemSpacing*2))) : columnCount);
        }

        @Override
        public int getItemPadding() {
            return itemSpacing;
        }

        @Override
        public int getSectionItemCount(final int sectionPosition) {
            // A null id, an unknown sizing or a sizing without size ids gives an empty section.
            Integer sizingId = (Integer)items.get(sectionPosition);
            if(sizingId != null) {
                Sizing sizing = itemProperties.getSizing(sizingId);
                if(sizing != null) {
                    List<Integer> sizes = sizing.getSizeIds();
                    if(sizes != null) {
                        return sizes.size();
                    }
                }
            }

            return 0;
        }

        @Override
        public int getSectionCount() {
            return items.size();
        }

        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        private List<Size> getSizesForSizing(Sizing sizing) {
            List<Size> result = sizesBySizing.get(sizing.getId());
            if(result == null) {
                result = sizing.getSizes(itemProperties);
                sizesBySizing.put(sizing.getId(), result);
            }

            return result;
        }

        @Override
        protected View getItemView(final int section, final int position, View convertView, final ViewGroup parent) {
            View layout;
            if(convertView == null) {
                layout = getActivity().getLayoutInflater().inflate(R.layout.list_as_grid_row, null);
            } else {
                layout = convertView;
            }

            int sizingId = (Integer)items.get(section);
            Sizing sizing = itemProperties.getSizing(sizingId);
            List<Size> sizes = getSizesForSizing(sizing);
            Size size = sizes.get(position);

            Button button = (Button)layout.findViewById(R.id.size_button);
            button.setText(size.getName());
            // Rows are recycled for other sizes, so the listener is replaced and the selected
            // state is recomputed from selections on every bind. That is how the buttons follow
            // clearSelections and setToggled after notifyDataSetChanged.
            button.setOnClickListener(new ListItemClickListener(size.getId()));
            button.setSelected(selections != null && selections.contains(size.getId()));

            return layout;
        }

        @Override
        protected View getSectionView(int section, View convertView, final ViewGroup parent) {
            // Gravity is set only on fresh inflation, and recycled section views keep it.
            View view = convertView;
            if (view == null) {
                LinearLayout layout = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.list_as_grid_section, null);
                layout.setGravity(Gravity.CENTER);
                view = layout;
            }

            TextView sectionText = (TextView)view.findViewById(R.id.section);
            Integer sizingId = (Integer)items.get(section);
            Sizing sizing = itemProperties.getSizing(sizingId);
            if(sizing != null && sizing.getName() != null) {
                sectionText.setText(sizing.getName().toUpperCase());
            }

            return view;
        }
    }

    /**
     * Bound to one size id per button. It toggles that id in selections and creates the list on
     * first use.
     */
    class ListItemClickListener implements View.OnClickListener {

        private Integer sizeId;

        public ListItemClickListener(Integer sizeId) {
            this.sizeId = sizeId;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof Button) {
                Button button = (Button) v;
                button.setSelected(!button.isSelected());
                if (selections == null) {
                    selections = new ArrayList<Integer>();
                }

                if (button.isSelected()) {
                    selections.add(sizeId);
                } else {
                    // sizeId is an Integer, so this calls remove(Object) and removes the value,
                    // not the element at that index.
                    selections.remove(sizeId);
                }

                // Only the toggle button's highlight is cleared. selections keeps the hand-edited
                // list, which may still be selectedIds itself.
                toggleButton.setSelected(false);
            }
        }
    }
}
