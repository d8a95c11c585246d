/*
 * Shows item types as an expandable list from which the user picks one type as a filter value.
 * setGrouped chooses the layout before the activity is created. When grouped, each entry of items
 * is a parent type id shown as a section with an "all" row followed by its child types; otherwise
 * one hidden group lists the items directly. The click listener replaces selections and notifies
 * listener, and the adapter reads selections to highlight rows.
 */
package com.lorsara.android.ui.shop.filter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FilterTypeFragment extends FilterBaseFragment {
    /**
     * Must be set before onActivityCreated, which expands and locks the single group only when
     * this is false; the adapter checks it on every call to pick a layout.
     */
    boolean grouped;

    ExpandableListView listView;

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_type, container, false);
        listView = (ExpandableListView) view.findViewById(R.id.expListView);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setting list adapter
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(childClickListener);

        // In flat mode the single group has an empty header, so it is expanded here and every
        // group click returns true, keeping it from collapsing.
        if (!grouped) {
            listView.expandGroup(0);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
    }

    @Override
    public void clearSelections() {
        selections = null;
        // notifyDataSetChanged must run on the UI thread, so the refresh is posted there and
        // skipped when detached; with selections null every row redraws unhighlighted.
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void prepare() {
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // A new list on each click keeps at most one selected value.
            selections = new ArrayList<Integer>();

            // In grouped mode child 0 is the "all" row standing for the parent type, so the
            // group's own id from items is stored instead of getChild's null.
            if (grouped && childPosition == 0) {
                selections.add(items.get(groupPosition));
            } else {
                Object tag = adapter.getChild(groupPosition,childPosition);
                selections.add((Integer) tag);
            }

            // The listener receives the row position within its group, not the type id; the id is
            // only in selections.
            if (listener != null)
                listener.onItemSelected(Integer.valueOf(childPosition), FilterTypeFragment.this);

            // Returning false leaves the click unconsumed, so the default child-click handling
            // still runs.
            return false;
        }
    };

    static class SectionHolder {
        TextView title;
        ImageView icon;
    }

    static class Holder {
        TextView label;
    }

    BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        // Child type lists keyed by parent id, filled lazily by getChildTypes so getChildren runs
        // once per parent.
        private SparseArray<List<ItemType>> childrenCache = new SparseArray<List<ItemType>>();

        @Override
        public int getGroupCount() {
            if (grouped) return items.size();
            else return 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One extra row for "all" plus the parent's child ids: a parent with 3 child ids gives
            // 4 rows, positions 0 to 3.
            if (grouped) {
                Integer id = (Integer) items.get(groupPosition);
                ItemType itemType = getItemProperties().getItemType(id);
                return itemType.getChildIds().size() + 1;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Flat mode has no group object; getGroupView returns an empty view before reading it.
            return grouped ? items.get(groupPosition) : null;
        }

        private List<ItemType> getChildTypes(ItemType parent) {
            List<ItemType> result = childrenCache.get(parent.getId());
            if (result == null) {
                result = parent.getChildren(getItemProperties());
                childrenCache.put(parent.getId(), result);
            }

            return result;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (grouped) {
                if (childPosition == 0) {
                    // Null marks the "all" row, which getChildView and the click listener detect.
                    return null;
                } else {
                    Integer parentId = (Integer) items.get(groupPosition);
                    ItemType parent = getItemProperties().getItemType(parentId);
                    List<ItemType> childTypes = getChildTypes(parent);
                    // Rows are shifted by one for the "all" row: with items [7, 9], groupPosition
                    // 0 and childPosition 2 take index 1 of parent 7's child types.
                    ItemType type = childTypes.get(childPosition - 1);

                    return type.getId();
                }
            } else {
                return items.get(childPosition);
            }
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (!grouped) return new View(listView.getContext());

            SectionHolder holder;
            if (convertView == null) {
                RelativeLayout sectionView = (RelativeLayout) getActivity().getLayoutInflater().inflate(
                        R.layout.item_category_section, null);

                holder = new SectionHolder();

                holder.title = (TextView) sectionView.findViewById(R.id.title);
                holder.icon = (ImageView) sectionView.findViewById(R.id.icon);

                sectionView.setTag(holder);
                convertView = sectionView;
            } else {
                holder = (SectionHolder) convertView.getTag();
            }

            Integer id = (Integer) getGroup(groupPosition);
            ItemType type = getItemProperties().getItemType(id);
            if (type != null) holder.title.setText(type.getName());

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_filter_type, null);
                // The 50dp left padding indents child rows beneath their section header.
                layout.setPadding(Util.dpToPx(50), Util.dpToPx(10), Util.dpToPx(10), Util.dpToPx(10));

                holder = new Holder();

                holder.label = (TextView) layout.findViewById(R.id.name);

                layout.setTag(holder);
                convertView = layout;
            } else {
                holder = (Holder) convertView.getTag();
            }

            boolean selected;
            // True only for the grouped "all" row, where getChild returns null; it is highlighted
            // against the group's own id, the value the click listener stores for it.
            if (childPosition == 0 && getChild(groupPosition,childPosition) == null) {
                holder.label.setText(R.string.filter_all);
                Integer id = (Integer) items.get(groupPosition);
                selected = selections != null && selections.contains(id);
            } else {
                Integer id = (Integer)  getChild(groupPosition,childPosition);
                ItemType type = getItemProperties().getItemType(id);

                if (type != null) holder.label.setText(type.getName());
                selected = selections != null && selections.contains(id);
            }

            // Both branches set a color because recycled rows keep the background of their
            // previous position.
            if (selected) convertView.setBackgroundColor(getResources().getColor(R.color.lightGray1));
            else convertView.setBackgroundColor(Color.TRANSPARENT);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };
}
