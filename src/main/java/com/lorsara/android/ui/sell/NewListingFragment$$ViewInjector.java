/*
 * Binds views from a layout to NewListingFragment fields and later clears them. inject looks up
 * each id in source through the ButterKnife finder, which fails with the quoted field name if the
 * view is absent, then casts the view to the field's type. reset nulls every field so the fragment
 * drops its references to the views. inject needs an existing view hierarchy, and reset pairs with
 * it when those views are discarded.
 */
package com.lorsara.android.ui.sell;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorsara.android.R;

import butterknife.ButterKnife;

public class NewListingFragment$$ViewInjector {
/**
 * source is whatever the finder searches, such as the fragment's root view, and target receives
 * the bound views.
 */
public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.sell.NewListingFragment target, Object source) {
    View view;
    // The quoted text only labels the exception thrown when the id is missing; each cast throws
    // ClassCastException if the found view has a different type.
    view = finder.findRequiredView(source, R.id.categoryLayout, "field 'gridContainer'");
    target.gridContainer = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'gridScrollView'");
    target.gridScrollView = (DragGridHorizontalScrollView) view;

    view = finder.findRequiredView(source, R.id.originalPriceHelp, "field 'addPhotoButton'");
    target.addPhotoButton = (ImageButton) view;

    view = finder.findRequiredView(source, R.id.priceQuestionButton, "field 'saveButton'");
    target.saveButton = (Button) view;

    // The six form rows share one type and are bound one after another; each lookup is
    // independent, so their order has no effect.
    view = finder.findRequiredView(source, R.id.itemTypeView, "field 'categoryRow'");
    target.categoryRow = (SellFormItemLinearLayout) view;
    view = finder.findRequiredView(source, R.id.sizeView, "field 'sizeRow'");
    target.sizeRow = (SellFormItemLinearLayout) view;
    view = finder.findRequiredView(source, R.id.brandView, "field 'brandRow'");
    target.brandRow = (SellFormItemLinearLayout) view;
    view = finder.findRequiredView(source, R.id.conditionView, "field 'conditionRow'");
    target.conditionRow = (SellFormItemLinearLayout) view;
    view = finder.findRequiredView(source, R.id.descriptionView, "field 'titleRow'");
    target.titleRow = (SellFormItemLinearLayout) view;
    view = finder.findRequiredView(source, R.id.sellerProfitView, "field 'priceRow'");
    target.priceRow = (SellFormItemLinearLayout) view;

    view = finder.findRequiredView(source, R.id.quickTipsButton, "field 'descriptionButton'");
    target.descriptionButton = (Button) view;

    view = finder.findRequiredView(source, R.id.doneButton, "field 'resetButton'");
    target.resetButton = (Button) view;

    view = finder.findRequiredView(source, R.id.minimumPriceEditText, "field 'minPriceField'");
    target.minPriceField = (EditText) view;

    view = finder.findRequiredView(source, R.id.maximumPriceEditText, "field 'askingPriceField'");
    target.askingPriceField = (EditText) view;

    view = finder.findRequiredView(source, R.id.originalPriceEditText, "field 'originalPriceField'");
    target.originalPriceField = (EditText) view;

    view = finder.findRequiredView(source, R.id.radioGroup, "field 'shippingGroup'");
    target.shippingGroup = (RadioGroup) view;

    view = finder.findRequiredView(source, R.id.priceDescriptionView, "field 'profitView'");
    target.profitView = (TextView) view;
}

/**
 * Sets back to null the same seventeen fields that inject assigns, so a later inject can rebind
 * them to fresh views.
 */
public static void reset(NewListingFragment target) {
	target.gridContainer = null;
	target.gridScrollView = null;
	target.addPhotoButton = null;
	target.saveButton = null;
	target.categoryRow = null;
	target.sizeRow = null;
	target.brandRow = null;
	target.conditionRow = null;
	target.titleRow = null;
	target.priceRow = null;
	target.descriptionButton = null;
	target.resetButton = null;
	target.minPriceField = null;
	target.askingPriceField = null;
	target.originalPriceField = null;
	target.shippingGroup = null;
	target.profitView = null;
}
}
