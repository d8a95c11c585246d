/*
 * Backs an expandable list of item types, where each group is one type from the given list. A
 * group's children are loaded from that type using the shared properties and cached by type id, so
 * each type's children are fetched once. Group rows are inflated fresh on every call. Child rows
 * reuse the recycled view and a holder kept in its tag.
 */
package com.lorsara.android.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ItemType;

import java.util.List;

public class CategoryAdapter extends BaseExpandableListAdapter {

  private Activity activity;
  private List<ItemType> types;
  private ItemProperties properties;
  /**
   * Keyed by ItemType id and never cleared, so a type whose children change keeps the first list
   * fetched.
   */
  private SparseArray<List<ItemType>> childrenCache = new SparseArray<List<ItemType>>();


  public CategoryAdapter(Activity activity, List<ItemType> types, ItemProperties properties) {
    this.activity = activity;
    this.types = types;
    this.properties = properties;
  }

  /**
   * Returns the cached list for the type's id; otherwise it fetches the list through getChildren
   * and caches it.
   */
  private List<ItemType> loadChildren(ItemType type) {
    List<ItemType> result = childrenCache.get(type.getId());

    if (result == null) {
      result = type.getChildren(properties);
      childrenCache.put(type.getId(), result);
    }

    return result;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    ItemType parent = types.get(groupPosition);
    return loadChildren(parent).get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // The id is the child position alone, so children of different groups share ids, which is why
    // hasStableIds returns false.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    ItemType child = (ItemType) getChild(groupPosition, childPosition);

    CategoryAdapter$Holder holder;
    if (convertView == null) {
      LayoutInflater inflater = activity.getLayoutInflater();
      // The holder is stored as the view's tag, so a recycled view can skip findViewById.
      convertView = inflater.inflate(R.layout.cell_category_child, null);

      holder = new CategoryAdapter$Holder();
      holder.nameView = (TextView) convertView.findViewById(R.id.category_child_name);
      convertView.setTag(holder);
    }
    else {
      holder = (CategoryAdapter$Holder) convertView.getTag();
    }

    holder.nameView.setText(child.getName());
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    ItemType parent = types.get(groupPosition);
    // The count comes from the type's child id list, not from the cached children list.
    return parent.getChildIds().size();
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public int getGroupCount() {
    return types.size();
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    if (groupPosition < 0 || groupPosition >= types.size()) {
      // No view for an out-of-range position.
      return null;
    }

    ItemType type = types.get(groupPosition);
    LayoutInflater inflater = activity.getLayoutInflater();
    // convertView is ignored, and a new group view is inflated on every call.
    convertView = inflater.inflate(R.layout.cell_category_group, null);

    TextView nameView = (TextView) convertView.findViewById(R.id.category_group_name);
    nameView.setText(type.getName());

    return convertView;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public Object getGroup(int groupPosition) {
    if (groupPosition < 0 || groupPosition >= types.size()) {
      // No group for an out-of-range position.
      return null;
    }

    return types.get(groupPosition);
  }

}
