package com.lorsara.android.ui.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * One click listener serves all form rows. It identifies the tapped row by comparing view identity
 * against each row's value view.
 */
class NewListingFragment$4 implements View.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$4(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View view) {
		Intent intent;
		if (view == this.fragment.categoryRow.getValueView()) {
			intent = new Intent();
			intent.setClass(this.fragment.getActivity(), CategoryActivity.class);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.CATEGORY);
		} else if (view == this.fragment.sizeRow.getValueView()) {
			// Sizes depend on the chosen category's sizing ids, so a category must be picked
			// first.
			if (this.fragment.itemType == null) {
				Toast.makeText(this.fragment.getActivity(), "Please pick a category before selecting a size", Toast.LENGTH_LONG).show();
			} else {
				intent = new Intent();
				intent.setClass(this.fragment.getActivity(), SizeActivity.class);
				// The cast throws ClassCastException if getSizingIds returns a List that is not an
				// ArrayList.
				intent.putIntegerArrayListExtra("sizingIDs", (ArrayList<Integer>)this.fragment.itemType.getSizingIds());
				this.fragment.launchForResult(intent, NewListingFragment$Actions.SIZE);
			}
		} else if (view == this.fragment.brandRow.getValueView()) {
			intent = new Intent();
			intent.setClass(this.fragment.getActivity(), BrandActivity.class);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.BRAND);
		} else if (view == this.fragment.conditionRow.getValueView()) {
			intent = new Intent();
			intent.setClass(this.fragment.getActivity(), ConditionPickerActivity.class);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.CONDITION);
		} else if (view == this.fragment.titleRow.getValueView()) {
			intent = new Intent();
			// Extras are attached only when at least one description field is set. Otherwise the
			// description screen starts empty.
			if ((this.fragment.description != null) || (this.fragment.title != null) || (this.fragment.material != null) || (this.fragment.colorIds != null)) {
				Bundle bundle = new Bundle();
				bundle.putString("title", this.fragment.title);
				bundle.putString("material", this.fragment.material);
				bundle.putString("description", this.fragment.description);
				bundle.putIntegerArrayList("colorIDs", (ArrayList<Integer>) this.fragment.colorIds);
				intent.putExtras(bundle);
			}
			intent.setClass(this.fragment.getActivity(), SellFormDescriptionActivity.class);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.DESCRIPTION);
		} else if (view == this.fragment.descriptionButton) {
			intent = new Intent();
			intent.setClass(this.fragment.getActivity(), SellerTipsActivity.class);
			this.fragment.launchForResult(intent, NewListingFragment$Actions.SELLER_TIPS);
		}
	}
}
