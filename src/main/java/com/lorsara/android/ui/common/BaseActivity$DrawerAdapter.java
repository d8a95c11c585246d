/*
 * Feeds the navigation drawer list, with titles from the caller and icons from a fixed array
 * indexed by position, where a -1 icon marks a divider row. The two row kinds get separate view
 * types so a recycled view is only handed back for a row of the same kind. The selected position
 * decides which title is highlighted.
 */
package com.lorsara.android.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.android.R;

class BaseActivity$DrawerAdapter extends BaseAdapter
{
	final BaseActivity activity;
    private int[] icons;
	private String[] titles;
	private LayoutInflater inflater;
	/**
	 * -1 leaves every row unhighlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public BaseActivity$DrawerAdapter(BaseActivity activity, String[] titles, LayoutInflater inflater) {
		super();
		this.activity = activity;
		this.inflater = inflater;
		this.titles = titles;

		// Needs at least as many entries as titles, since getItemViewType and getItemView index
		// this array by the same position.
		icons = new int[] {
				R.drawable.ic_shop,
				R.drawable.ic_sell,
				-1, // divider
				R.drawable.ic_profile,
				R.drawable.ic_account
		};
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the divider and type 0 a regular item; getViewTypeCount must stay at 2 to
		// match.
		return icons[position] == -1 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	public String getTitle(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getTitle(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (getItemViewType(position) == 1) {
			return getDividerView(view);
		} else {
			return getItemView(view, position);
		}
	}

	private View getDividerView(View view) {
		// A divider has no per-position content, so a recycled divider view is returned unchanged.
		return view == null ? inflater.inflate(R.layout.drawer_list_divider, null) : view;
	}

	private View getItemView(View view, int position) {
		BaseActivity$DrawerAdapter$ViewHolder row = null;

		if (view == null) {
			view = inflater.inflate(R.layout.drawer_list_item, null);
			row = new BaseActivity$DrawerAdapter$ViewHolder(this);
			row.title = (TextView) view.findViewById(R.id.drawer_item_title);
			row.icon = (ImageView) view.findViewById(R.id.drawer_item_icon);
			view.setTag(row);
		} else {
			// The view-type split means a recycled view reaching here was inflated by this method
			// and carries a holder tag.
			row = (BaseActivity$DrawerAdapter$ViewHolder) view.getTag();

		}

		row.title.setText(titles[position]);
		row.icon.setImageResource(icons[position]);

		// The colour is set on every bind, not only on inflation, because a recycled row may last
		// have shown the selected item.
		int textColor = position == selectedPosition ? R.color.highlight_text : R.color.nav_drawer_text;
		row.title.setTextColor(activity.getResources().getColor(textColor));

		return view;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
}
