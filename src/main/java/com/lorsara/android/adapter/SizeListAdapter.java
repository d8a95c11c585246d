/*
 * Shows sizings as groups of an expandable list and their sizes as children, both resolved from
 * ItemProperties. setSizingIds turns the id list into Sizing objects and drops ids that resolve to
 * null. Each sizing's size list is built on first use and kept in a cache keyed by sizing id.
 * Views are inflated from the Activity's layout inflater.
 */
package com.lorsara.android.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.Size;
import com.lorsara.android.api.resource.Sizing;

import java.util.ArrayList;
import java.util.List;

public class SizeListAdapter extends BaseExpandableListAdapter {

	private Activity activity;
	private ItemProperties itemProperties;
	
	private List<Integer> sizingIds;
	private List<Sizing> sizings;	
	/**
	 * Keyed by sizing id; setSizingIds does not clear it, so lists built earlier are reused after
	 * the ids change.
	 */
	private SparseArray<List<Size>> sizeCache = new SparseArray<List<Size>>();
	
	/**
	 * Builds a sizing's sizes from itemProperties only on the first request, then serves them from
	 * the cache.
	 */
	private List<Size> getSizesFor(Sizing sizing) {
		List<Size> sizes = sizeCache.get(sizing.getId());
		if (sizes == null) {
			sizes = sizing.getSizes(itemProperties);
			sizeCache.put(sizing.getId(), sizes);
		}
		return sizes;
	}
	
	public SizeListAdapter(Activity activity, List<Integer> sizingIds, ItemProperties itemProperties) {
		this.activity = activity;
		this.itemProperties = itemProperties;
		setSizingIds(sizingIds);
	}
	
	public void setSizingIds(List<Integer> sizingIds) {
		this.sizingIds = sizingIds;
		this.sizings = new ArrayList<Sizing>();
		
		// A null id list leaves zero groups.
		if (this.sizingIds != null) {
			for (Integer sizingId : sizingIds) {
				Sizing sizing = itemProperties.getSizing(sizingId);
				if (sizing != null) {
					this.sizings.add(sizing);
				}
			}
		}
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getSizesFor(sizings.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final Size size = (Size) getChild(groupPosition, childPosition);
		Holder holder;
			
		if (convertView == null) {
			// A new row is inflated only when no recycled view is passed in; the Holder keeps the
			// label so recycled rows skip findViewById.
			LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.list_item_size, null);
			holder = new Holder();
			holder.label = (TextView) layout.findViewById(R.id.label);
			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		holder.label.setText(size.getName());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts the sizing's size ids directly, without building the cached size list.
		return sizings.get(groupPosition).getSizeIds().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sizings.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return sizings.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group rows are inflated fresh on every call; convertView is not reused.
		View view = activity.getLayoutInflater().inflate(R.layout.list_group_size, null);
		
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(sizings.get(groupPosition).getName());
		
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not stable across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	static class Holder {
		TextView label;
	}

}
