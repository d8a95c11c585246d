/*
 * Runs a sell form that either creates a new listing or edits an existing one, then submits it
 * through the items service. When the activity is created it builds a draggable, horizontally
 * scrolling photo grid and wires the form rows. It then zips four fetches (the item, item
 * properties, sell options and feature flags) and fills the form once all four have arrived. Each
 * row launches a picker activity with an Actions ordinal as its request code, and onActivityResult
 * sends the returned choice to a setter that caches it in a field and updates the row's text.
 * Photos are uploaded as soon as they are added and are held in the images list that the grid
 * adapter shares. saveListing validates the cached fields and the price fields, builds a
 * DraftItem, and creates or updates it depending on whether an item was loaded.
 */
package com.lorsara.android.ui.sell;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.adapter.ItemImageAdapter;
import com.lorsara.android.adapter.ItemImageAdapter$ImageData;
import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.FeatureFlags;
import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.SellOptions;
import com.lorsara.android.api.resource.Size;
import com.lorsara.android.api.resource.Sizing;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.io.LoggingHandler;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.ClearData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func4;

/**
 * Form state lives in plain fields that the setters fill. The view fields are bound in
 * onCreateView, so they are null before then.
 */
public class NewListingFragment extends BaseFragment {

    /**
     * Log tag used by receiveImage.
     */
    static String TAG="NewListingFragment";

    @Inject ResourceMap resourceMap;
    // Application context.
    @Inject Application application;
    @Inject ItemPropertiesService itemPropertiesService;
    @Inject ConfigService configService;
    @Inject ItemsService itemsService;
    @Inject LoggingHandler loggingHandler;
    @InjectView(R.id.radioGroup) RadioGroup shippingGroup;
    @InjectView(R.id.priceDescriptionView) TextView profitView;
    /**
     * Clicking this button runs saveListing.
     */
    @InjectView(R.id.priceQuestionButton) Button saveButton;
    @InjectView(R.id.itemTypeView) SellFormItemLinearLayout categoryRow;
    @InjectView(R.id.sizeView) SellFormItemLinearLayout sizeRow;
    @InjectView(R.id.brandView) SellFormItemLinearLayout brandRow;
    @InjectView(R.id.conditionView) SellFormItemLinearLayout conditionRow;
    @InjectView(R.id.descriptionView) SellFormItemLinearLayout titleRow;
    @InjectView(R.id.sellerProfitView) SellFormItemLinearLayout priceRow;
    @InjectView(R.id.quickTipsButton) Button descriptionButton;
    /**
     * Clears the chosen category, sizing, size, brand, condition, title, colors and cached
     * shipping payer.
     */
    @InjectView(R.id.doneButton) Button resetButton;
    @InjectView(R.id.minimumPriceEditText) EditText minPriceField;
    @InjectView(R.id.maximumPriceEditText) EditText askingPriceField;
    @InjectView(R.id.originalPriceEditText) EditText originalPriceField;

    /**
     * Opens the photo source dialog while fewer than 10 images are held.
     */
    @InjectView(R.id.originalPriceHelp) ImageButton addPhotoButton;
    /**
     * Built in code rather than inflated, and kept across view recreation so the photo grid
     * survives. It is null until the first onActivityCreated.
     */
    private DragGridView gridView;
    /**
     * Shared with imageAdapter through imageAdapter.images, so any change here must be followed by
     * a notify call. Index 0 is the cover photo, and the capacity of 10 matches the cap checked in
     * addImage and addPhotoClickListener.
     */
    ArrayList<ItemImageAdapter$ImageData> images = new ArrayList<ItemImageAdapter$ImageData>(10);
    /**
     * Created with the fragment rather than the view, so it stays bound to the kept gridView.
     */
    ItemImageAdapter imageAdapter = new ItemImageAdapter();
    @InjectView(R.id.categoryLayout) LinearLayout gridContainer;
    @InjectView(R.id.horizontalScrollView) DragGridHorizontalScrollView gridScrollView;

    // Holds the results of the four fetch calls.
    private static class ResponseHolder {
        /**
         * Null when there is no item to edit, because resolveItem can emit null.
         */
        final Item item;
        final ItemProperties itemProperties;
        final SellOptions sellOptions;
        final FeatureFlags featureFlags;

        public ResponseHolder(Item item, ItemProperties itemProperties, SellOptions sellOptions, FeatureFlags featureFlags) {
            this.item = item;
            this.itemProperties = itemProperties;
            this.sellOptions = sellOptions;
            this.featureFlags = featureFlags;
        }
    }
    // Caches the current Item and dropdown options.
    Item item;
    /**
     * Used by applyCategory to look up item types, sizings and sizes by id. It stays null until
     * loadData succeeds.
     */
    ItemProperties itemProperties;
    /**
     * Supplies the shipping price and commission rate for the profit preview. It is null until
     * loaded, and updateProfitPreview checks for that.
     */
    SellOptions sellOptions;
    /**
     * Decides which shipping radio buttons are shown. populatePricing reads it without a null
     * check.
     */
    FeatureFlags featureFlags;

    // Caches the form's inputs so we can transform them into a DraftItem.
    ItemType itemType;
    /**
     * Kept trimmed by setTitle. saveListing rejects an empty or null title.
     */
    String title;
    private Item.Condition condition;
    String material;
    String description;
    /**
     * Sent to and read back from the description activity under the "colorIDs" key.
     */
    List<Integer> colorIds;
    /**
     * Set from a loaded item or cleared by reset. saveListing reads the payer from the checked
     * radio button instead.
     */
    private Item.ShippingPayer shippingPayer;
    /**
     * Has no row of its own. It is set together with size and only its id is sent on save.
     */
    private Sizing sizing;
    private Size size;
    private Brand brand;

    // Caches the position to edit when user is editing an image.
    Integer editPosition;
    /**
     * Assigned by takePhoto before the camera launches. TAKE_PHOTO results fall back to it when
     * the returned intent carries no data uri.
     */
    private Uri cameraImageUri;

    // Set while a save request is running.
    boolean submitting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment contribute to the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Inflate the view for the fragment based on layout XML
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_new_item, container, false);
        // Binds the @InjectView fields. Everything in onActivityCreated that touches views depends
        // on this having run.
        ButterKnife.inject(this, view);

        return view;
    }
    /**
     * Update the Activity and ActionBar after fragment view creations
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist here.
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.new_listing_label);

        // On first creation the grid is configured and attached. Later calls only move the
        // existing grid into the new layout.
        if(gridView == null) {
            gridView = new DragGridView(getActivity());
            // With a fixed column width and AUTO_FIT, the number of visible columns follows the
            // grid's width, which updateGridWidth changes later.
            gridView.setColumnWidth(ItemImageAdapter.imageSize);
            gridView.setNumColumns(GridView.AUTO_FIT);
            gridView.setGravity(Gravity.CENTER);
            gridView.setHorizontalSpacing(10);
            // A transparent selector removes the default press highlight on photo cells.
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setPadding(20, 0, 20, 0);
            // Lets cells draw into the 20-pixel side padding while scrolling.
            gridView.setClipToPadding(false);
            // The grid starts wide enough for five columns. For example, if imageSize were 100 the
            // width would be 110 * 5 + 20 + 20 = 590.
            int width = (ItemImageAdapter.imageSize + 10) * 5 + gridView.getPaddingLeft() + gridView.getPaddingRight();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, GridView.LayoutParams.MATCH_PARENT);
            gridView.setLayoutParams(params);
            gridView.setAdapter(imageAdapter);
            gridContainer.addView(gridView);
            // A tap on a photo opens the editor and a tap past the photos opens the photo source
            // dialog. Drags reorder the images list.
            gridView.setOnItemClickListener(itemClickListener);
            gridView.setOnItemDragListener(dragListener);
            // The scroll view needs the grid so it can coordinate scrolling while a cell is
            // dragged.
            gridScrollView.setDragGridView(gridView);
            // Starts scrolled to the leftmost photo.
            gridScrollView.setScrollX(0);
        } else {
            // A recreated view: the kept grid moves into the new layout's container.
            ((ViewGroup) gridView.getParent()).removeView(gridView);
            // The old parent must release the grid first, because a view can have only one parent.
            gridContainer.addView(gridView);
            gridScrollView.setDragGridView(gridView);
        }

        // Applies labels to SellFormItem Views.
        categoryRow.getTitleView().setText(R.string.category);
        sizeRow.getTitleView().setText(R.string.size);
        brandRow.getTitleView().setText(R.string.brand);
        conditionRow.getTitleView().setText(R.string.condition);
        titleRow.getTitleView().setText(R.string.title);
        priceRow.getTitleView().setText(R.string.listItem__priceLabel);
        // This default hint is swapped by focusListener while a price field has focus.
        priceRow.getValueView().setHint(R.string.listItem__pricePlaceholder);

        // Sets click fuctionality on each.
        categoryRow.getValueView().setOnClickListener(clickListener);
        sizeRow.getValueView().setOnClickListener(clickListener);
        brandRow.getValueView().setOnClickListener(clickListener);
        conditionRow.getValueView().setOnClickListener(clickListener);
        titleRow.getValueView().setOnClickListener(clickListener);
        // Any change of shipping choice recomputes the profit preview.
        shippingGroup.setOnCheckedChangeListener(shippingChangeListener);
        resetButton.setOnClickListener(resetClickListener);
        addPhotoButton.setOnClickListener(addPhotoClickListener);
        saveButton.setOnClickListener(saveClickListener);

        // Description LinkButton
        SpannableString content = new SpannableString(getString(R.string.addDescription));
        // Underlines the whole label so the button reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        descriptionButton.setText(content);
        // Shares the row listener and opens the same description activity as the title row.
        descriptionButton.setOnClickListener(clickListener);

        // Listeners for when user changes the prices.
        minPriceField.addTextChangedListener(new CustomTextWatcher(minPriceField));
        askingPriceField.addTextChangedListener(new CustomTextWatcher(askingPriceField));
        originalPriceField.addTextChangedListener(new CustomTextWatcher(originalPriceField));
        // One listener serves all three fields and picks the hint from the focused view.
        minPriceField.setOnFocusChangeListener(focusListener);
        askingPriceField.setOnFocusChangeListener(focusListener);
        originalPriceField.setOnFocusChangeListener(focusListener);


        // Executes item / params fetch call.
        loadData();
    }

    /**
     * Changes the price row's hint to match the focused price field. A field losing focus, or the
     * asking field gaining it, restores the default hint. For example, focus moving from min to
     * asking gives the default hint.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Update asking price text view.
            int res = R.string.new_listing_price_hint;
            if(v == minPriceField && hasFocus) {
                res = R.string.new_listing_min_price_hint;
            } else if(v == originalPriceField && hasFocus) {
                res = R.string.new_listing_original_price_hint;
            }
            priceRow.getValueView().setHint(res);
        }
    };

    /**
     * The progress indicator shown here is hidden in both the success and the error callback.
     */
    private void loadData() {
        application.showProgress(getActivity());

        // The item comes from the arguments or is fetched by its id; it may be null.
        Observable<Item> itemFetch = resolveItem(getArguments());
        // These three fetches run regardless of whether an item is being edited.
        Observable<ItemProperties> itemPropertiesFetch = itemPropertiesService.fetch();
        Observable<SellOptions> sellOptionsFetch = configService.fetchSellOptions();
        Observable<FeatureFlags> featureFlagsFetch = configService.fetchFeatureFlags();

        // Combines the four fetch results into one ResponseHolder.
        Observable<NewListingFragment.ResponseHolder> request = Observable.zip(itemFetch,
                itemPropertiesFetch,
                sellOptionsFetch,
                featureFlagsFetch,
                responseCombiner);

        // zip emits one ResponseHolder only after all four sources have emitted. An error in any
        // source goes to the error callback instead. Observable.just(null) from resolveItem still
        // counts as an emission, so a new listing loads too.
        addSubscription(request, request.subscribe(new Action1<NewListingFragment.ResponseHolder>() {
            @Override
            public void call(NewListingFragment.ResponseHolder responseHolder) {
                // The fields are cached before populateForm, because populatePricing and
                // applyCategory read featureFlags, sellOptions and itemProperties from them.
                application.hideProgress();

                // Cache response objects.
                item = responseHolder.item;
                itemProperties = responseHolder.itemProperties;
                sellOptions = responseHolder.sellOptions;
                featureFlags = responseHolder.featureFlags;

                // When there are no flags the layout's default visibility is kept. The code below
                // assumes the group's first three children are seller, seller-offline and buyer,
                // in that order.
                if (featureFlags!=null) {
                    boolean enableSellerShipping = featureFlags.enableSellerShipping();
                    boolean enableSellerOfflineShipping = featureFlags.enableSellerOfflineShipping();
                    boolean enableBuyerShipping = featureFlags.enableBuyerShipping();

                    // Enable/disable the shipping options based on the feature flags.
                    shippingGroup.getChildAt(0).setVisibility(enableSellerShipping?View.VISIBLE:View.GONE);
                    shippingGroup.getChildAt(1).setVisibility(enableSellerOfflineShipping?View.VISIBLE:View.GONE);
                    shippingGroup.getChildAt(2).setVisibility(enableBuyerShipping?View.VISIBLE:View.GONE);
                }

                // Populate form with data from the responses.
                populateForm(item);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the form stays empty, and the error goes both to the user and to the
                // logging handler.
                application.hideProgress();
                Toast.makeText(getActivity(), "We're not able to load params yet, please try again", Toast.LENGTH_LONG).show();
                loggingHandler.logException(throwable);
            }
        }));
    }

    // Resolve the item, or return null.
    private Observable<Item> resolveItem(Bundle extras) {
        // Decides the item source from the arguments. With no arguments it emits null. An "item"
        // parcelable is used as is unless stale, in which case its id is kept for a refetch. With
        // only "item_id", for example 42, it calls fetchItem(42).
        Item item = null;
        int itemId = 0;
        if (extras != null) {
            if (extras.containsKey("item")) {
                item = extras.getParcelable("item");
                // The id is read before the stale check so a stale item can still be fetched
                // fresh.
                itemId = item.getId();
                if (item.isStale()) {
                    item = null;
                }
            } else if (extras.containsKey("item_id")) {
                itemId = extras.getInt("item_id");
            }
        }

        // Only a positive id triggers a network fetch. Otherwise the possibly null item is emitted
        // directly.
        if (item == null && itemId > 0) {
            return itemsService.fetchItem(itemId);
        } else {
            return Observable.just(item);
        }
    }

    // Uses the action's ordinal as the request code.
    private void launchForResult(Intent intent, NewListingFragment.Actions action) {
        // onActivityResult turns the code back into an Actions value with values()[requestCode],
        // so reordering the enum changes every code.
        startActivityForResult(intent, action.ordinal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code reaching here must be an Actions ordinal, including EDIT_PHOTO, which
        // comes through the target fragment.
        Actions action = Actions.values()[requestCode];
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (action) {
                case TAKE_PHOTO:
                    // The prepared MediaStore uri is passed as the fallback for camera results.
                    receiveImage(cameraImageUri, data);
                    break;

                case PICKUP_PHOTO:
                    // Gallery results have no fallback, so only the returned data uri is used.
                    receiveImage(null, data);
                    break;

                // Handle deletion or a new cover photo.
                case EDIT_PHOTO:
                    // Both extras default to false, so a result without them changes nothing
                    // except clearing editPosition.
                    Boolean shouldDelete = data.getBooleanExtra("shouldDelete", false);
                    Boolean makeCoverPhoto = data.getBooleanExtra("coverPhoto", false);
                    // Position 0 is the cover, so making the current cover the cover again is
                    // skipped.
                    Boolean hasCoverPhoto = editPosition == 0;
                    if (shouldDelete) {
                        // removeImage also deletes the local file of a newly added photo.
                        removeImage(editPosition);
                    } else if(makeCoverPhoto && !hasCoverPhoto) {
                        // The int cast selects remove(int index) rather than remove(Object). For
                        // example, with [A, B, C] and editPosition 2, C is removed and reinserted
                        // at 0, giving [C, A, B].
                        ItemImageAdapter$ImageData image = images.remove((int)editPosition);
                        if(image != null) {
                            images.add(0, image);
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reset position cache.
                    editPosition = null;
                    // editPosition is cleared after both the delete and the cover paths, so a
                    // later result cannot act on a stale index.
                    break;

                case CATEGORY:
                    ItemType selectedCategory = data.getParcelableExtra("selectedCategory");
                    // The sizing and size ids are null here, so a change of category clears the
                    // size unless the category fixes a single size.
                    applyCategory(selectedCategory.getId(), null, null);
                    break;

                case SIZE:
                    Size selectedSize = data.getParcelableExtra("selectedSize");
                    Sizing selectedSizing = data.getParcelableExtra("selectedSizing");
                    // The size updates the row text, while the sizing is only cached.
                    setSize(selectedSize);
                    setSizing(selectedSizing);
                    break;

                case BRAND:
                    Brand selectedBrand = data.getParcelableExtra("selectedBrand");
                    setBrand(selectedBrand);
                    break;

                case CONDITION:
                    // Condition is an enum passed as Serializable, so it is read with
                    // getSerializableExtra.
                    Item.Condition condition = (Item.Condition) data.getSerializableExtra("selectedCondition");
                    setCondition(condition);
                    break;

                case DESCRIPTION:
                    // With no extras the title, material, description and colors are left
                    // unchanged.
                    Bundle descExtras = data.getExtras();
                    if (descExtras != null) {
                        // setTitle trims its argument, so the returned title must be non-null.
                        setTitle(descExtras.getString("title"));
                        setMaterial(descExtras.getString("material"));
                        setDescription(descExtras.getString("description"));
                        setColorIds(descExtras.getIntegerArrayList("colorIDs"));
                    }
                    break;

                default:
                    break;
            }
        } else if (resultCode == android.app.Activity.RESULT_CANCELED) {
            // Only a cancelled photo edit has state to undo. Other cancelled pickers leave the
            // form unchanged.
            if (action == Actions.EDIT_PHOTO) {
                editPosition = null;
            }
        }
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    /**
     * Fills the shipping choice and the price fields from a saved item. Prices are stored in cents
     * and shown as whole dollars with integer division, so 2550 cents shows as 25. featureFlags
     * must already be loaded.
     */
    private void populatePricing(Item item) {
        // Detaching the listener keeps check() from running updateProfitPreview mid-fill. The
        // preview is computed once at the end instead.
        shippingGroup.setOnCheckedChangeListener(null);

        boolean enableSellerShipping = featureFlags.enableSellerShipping();
        boolean enableSellerOfflineShipping = featureFlags.enableSellerOfflineShipping();
        boolean enableBuyerShipping = featureFlags.enableBuyerShipping();
        // A payer is checked only when its option is enabled. Otherwise no button is checked and
        // the preview stays hidden.
        Item.ShippingPayer shippingPayer = item.getShippingPayer();

        // Check toggle based on payer.
        if (shippingPayer==Item.ShippingPayer.SELLER && enableSellerShipping)
            shippingGroup.check(R.id.shipping_seller_pays);
        else if (shippingPayer==Item.ShippingPayer.SELLER_OFFLINE && enableSellerOfflineShipping)
            shippingGroup.check(R.id.shipping_seller_pays_offline);
        else if (shippingPayer==Item.ShippingPayer.BUYER && enableBuyerShipping)
            shippingGroup.check(R.id.shipping_buyer_pays);


        // Reattached so that later user choices refresh the preview again.
        shippingGroup.setOnCheckedChangeListener(shippingChangeListener);

        // Setting "25" fires the field's watcher, which rewrites it as "$25".
        if (item.getAskingPrice()>0)
            askingPriceField.setText(Integer.toString(item.getAskingPrice() / 100));

        if (item.getMinimumAskingPrice()>0)
            minPriceField.setText(Integer.toString(item.getMinimumAskingPrice()/100));

        // The original price is optional, so a saved listing may have none.
        if (item.getOriginalPrice()!=null && item.getOriginalPrice()>0)
            originalPriceField.setText(Integer.toString(item.getOriginalPrice()/100));

        // Runs once after all fields are filled, with the restored shipping choice.
        updateProfitPreview();
    }


    // Updates the profit view, offsetting by shipping if applicable.
    final void updateProfitPreview(){
        // The commission and shipping come with the sell options; until they load there is no preview.
        if (sellOptions == null) {
            // Without sell options there is no commission or shipping to compute with.
            return;
        }
        // The preview also needs some shipping choice to be made.
        boolean showPreview = shippingGroup.getCheckedRadioButtonId()!=-1;
        // The shipping price in cents is truncated to whole dollars. For example, 799 gives 7.
        int shippingCosts = (int)(sellOptions.getStandardShippingPrice()/100.0);
        // The commission fraction becomes a truncated whole percent. For example, 0.2 gives 20.
        int rate = (int)(sellOptions.getListingCommissionRate()*100.0);

        String listPriceString = null;
        // A length of one means the field holds only "$", which counts as no price. For example,
        // "$30" yields "30".
        if (minPriceField.getText()!=null && minPriceField.getText().length()>1)
            listPriceString = minPriceField.getText().toString().replace("$","");

        String goalPriceString = null;
        if (askingPriceField.getText()!=null && askingPriceField.getText().length()>1)
            goalPriceString = askingPriceField.getText().toString().replace("$", ""); // remove the dollar sign

        // The text left after removing "$" must be digits, since Integer.valueOf parses it
        // directly.
        Integer minPrice = listPriceString==null?0:Integer.valueOf(listPriceString);
        Integer askPrice = goalPriceString==null?0:Integer.valueOf(goalPriceString);
        String profitSubText;

        // Calculate the range, depending if the seller is paying shipping or not.
        boolean sellerPaysShipping = shippingGroup.getCheckedRadioButtonId()== R.id.shipping_seller_pays;
        Integer listPriceAfterShipping = minPrice - (sellerPaysShipping ? shippingCosts : 0);
        Integer goalPriceAfterShipping = askPrice - (sellerPaysShipping ? shippingCosts : 0);

        // The preview hides when no shipping option is chosen or the minimum price is zero.
        if (!showPreview || minPrice<=0) {
            profitView.setVisibility(View.GONE);

        } else { // Update the lister profit TextView.
            profitView.setVisibility(View.VISIBLE);
            // Works in cents. For min $50, asking $80, seller-paid shipping of 7 and a 20% rate:
            // 43 * 20 = 860 and 4300 - 860 = 3440, then 7300 - 1460 = 5840, shown as "$34.40 -
            // $58.40".
            Integer commission = listPriceAfterShipping * rate;
            Integer listerProfit = (listPriceAfterShipping * 100) - commission;
            commission = goalPriceAfterShipping * rate;
            Integer goalProfit = (goalPriceAfterShipping * 100) - commission;

            // Without seller-paid shipping the subtext names only the commission.
            profitSubText = "minus " + rate + "% commission"; // seller doesn't pay shipping

            if (shippingGroup.getCheckedRadioButtonId() == R.id.shipping_seller_pays) { // subtract shipping costs from the profit calc, if seller pays
                profitSubText = "minus $" + shippingCosts + " shipping and " + rate + "% commission";
            }
            // The cent values are divided by 100 to format dollars with two decimals.
            String profitText = String.format("$%.2f - $%.2f", listerProfit/100f, goalProfit/100f);
            // The computed range replaces the price row's hint with real text.
            priceRow.getValueView().setText(profitText);
            profitView.setText(profitSubText);
        }
    }

    // Photo methods

    final void takePhoto() { // Launch the camera
        // The standard capture intent. The photo goes to the uri supplied as EXTRA_OUTPUT.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Has the camera write its output to a new MediaStore entry.
        cameraImageUri = createImageUri();

        // Saves the full-size photo to that MediaStore entry.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        launchForResult(intent, Actions.TAKE_PHOTO);
    }

    final void pickPhoto() { // Pickup saved images
        // Asks any app that can supply content for an image type. The chooser lets the user pick
        // which app.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Choose a Picture");
        launchForResult(chooserIntent, Actions.PICKUP_PHOTO);
    }

    /**
     * Inserts an empty JPEG entry into external MediaStore images and returns its content uri. The
     * title is the configured prefix followed by the current millisecond time.
     */
    private Uri createImageUri(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, application.getConfiguration().getTitlePrefix()+ System.currentTimeMillis() + "");
        values.put(MediaStore.Images.Media.DESCRIPTION, application.getConfiguration().getImageDescription());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // Handle camera intent callback from onActivityResult
    private void receiveImage(Uri uploadPath, Intent data) {
        // A data uri in the result takes precedence over the prepared camera uri. When there is
        // neither, nothing is added.
        Uri uri = uploadPath;
        // Logs both candidate uris to show which one was used.
        Log.d(TAG, "receiveImage put: " + uri + " get data: " + (data != null ? data.getData() : null));
        if (data!=null && data.getData() != null) {
            uri = data.getData(); // Image is in the gallery.
        }

        if (uri!=null) {
            addImage(uri);
        }
    }

    /**
     * Validates the form and saves the listing.
     */

    public void saveListing() {
        // The submitting flag makes repeated taps do nothing while a save request runs.
        String errorMessage = null;
        if (!submitting) {
            // Remove the "$" prefix from the ask fields.
            String askPriceStr = askingPriceField.getText().length()>1 ? askingPriceField.getText().delete(0,1).toString() : "0"; // strip $
            String minPriceStr = minPriceField.getText().length()>1 ? minPriceField.getText().delete(0,1).toString() : "0";
            String originalPriceStr = originalPriceField.getText().length()>1 ? originalPriceField.getText().delete(0,1).toString() : "0";
            // Each value must parse as an integer, since valueOf is called on it directly.
            Integer minPriceVal = Integer.valueOf(minPriceStr);
            Integer askPriceVal = Integer.valueOf(askPriceStr);
            Integer originalPriceVal = Integer.valueOf(originalPriceStr);

            // Converts the corresponding String values to Integer objects for minAsk and ask
            Integer askingPriceInt = null;
            // Zero stays null so the validation below can treat it as missing. For example, "$25"
            // becomes 2500 cents.
            if (askPriceVal>0) {
                askingPriceInt = askPriceVal * 100; // must convert to cents
            }
            Integer minAskingPriceInt = null;
            if (minPriceVal>0) {
                minAskingPriceInt = minPriceVal * 100; // must convert to cents
            }
            Integer originalPriceInt = null;
            if (originalPriceVal>0) {
                // The original price is optional and never validated, so it may be sent as null.
                originalPriceInt = originalPriceVal * 100; // must convert to cents
            }

            // do/while(false) lets each check break with the first error found. The order of the
            // checks decides which message the user sees.
            do {
                if (title==null || title.length()<1) {
                    errorMessage = getString(R.string.missing_title_error);
                    break;
                }
                // The asking price must be at least 1000 cents, that is $10.
                if (askingPriceInt==null || askingPriceInt<1000) {
                    errorMessage = getString(R.string.listingError__missingAskingPrice);
                    break;
                }
                // A minimum above the asking price is rejected. For example, min $40 with asking
                // $30 fails here.
                if (minAskingPriceInt != null && minAskingPriceInt > askingPriceInt) {
                    errorMessage = getString(R.string.listingError__badGoalPrice);
                    break;
                }
                // The minimum is also required, with the same $10 floor.
                if (minAskingPriceInt == null || minAskingPriceInt < 1000) {
                    errorMessage = getString(R.string.listingError__missingMinimumPrice);
                    break;
                }
                if (shippingGroup.getCheckedRadioButtonId() == -1) {
                    errorMessage = getString(R.string.please_select_shipping_preference);
                    break;
                }
                // At least one photo must be in the list. Its upload does not have to have
                // finished.
                if (images.size()==0) {
                    errorMessage = getString(R.string.please_add_an_image);
                    break;
                }

                // Verifies that required data has been entered.
                List<SellFormItemLinearLayout> requiredFields = Arrays.asList(categoryRow,sizeRow,brandRow,conditionRow);
                boolean invalidData=false;
                for(SellFormItemLinearLayout field:requiredFields) {
                    if (field.getValueView().getText().toString().length()<=0) {
                        invalidData=true;
                        errorMessage="Please enter "+field.getTitleView().getText().toString();
                        break;
                    }
                }
                // The inner break only left the for loop, so this one is needed to leave the
                // checks.
                if (invalidData) {
                    break;
                }


            } while (false); // end checks

            if (errorMessage != null) { // error message to user
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();

            } else { // save draft
                // The payer comes from the checked radio button, not from the cached shippingPayer
                // field.
                Item.ShippingPayer shippingPayer = Item.ShippingPayer.UNKNOWN;
                if (shippingGroup.getCheckedRadioButtonId() == R.id.shipping_seller_pays)
                    shippingPayer = Item.ShippingPayer.SELLER;
                else if (shippingGroup.getCheckedRadioButtonId() == R.id.shipping_buyer_pays)
                    shippingPayer = Item.ShippingPayer.BUYER;
                else if (shippingGroup.getCheckedRadioButtonId() == R.id.shipping_seller_pays_offline)
                    shippingPayer = Item.ShippingPayer.SELLER_OFFLINE;

                // The draft carries server image ids, in grid order, so the cover comes first.
                List<Integer> imageIds = new ArrayList<>();
                for( ItemImageAdapter$ImageData imageData : images)
                    imageIds.add(imageData.resourceId);

                Item.DraftItem draftItem = new Item.DraftItem();
                // Setting the id turns the save into an update of the loaded item.
                if (item != null) {
                    draftItem.setId(item.getId());
                }
                // These ids come from the cached picks. Of them, only sizing has no row checked
                // above.
                draftItem.setTypeId(itemType.getId());
                draftItem.setSizingId(sizing.getId());
                draftItem.setSizeId(size.getId());
                draftItem.setBrandId(brand.getId());
                draftItem.setCondition(condition);
                draftItem.setName(title);
                draftItem.setMaterial(material);
                draftItem.setDescription(description);
                draftItem.setColorIds(colorIds);
                draftItem.setShippingPayer(shippingPayer);
                // Prices go out in cents. Both asking prices have passed validation at this point.
                draftItem.setAskingPrice(askingPriceInt);
                draftItem.setMinimumAskingPrice(minAskingPriceInt);

                draftItem.setOriginalPrice(originalPriceInt);
                draftItem.setImageIds(imageIds);

                application.showProgress(getActivity());

                // The create/update choice depends only on whether an item was loaded.
                final boolean isCreate = item == null;

                // Set before the request starts and cleared in both callbacks, so a failed save
                // can be retried.
                submitting = true;

                // Passes calll to service to submit listing.
                Observable<Item> request;
                if (isCreate) {
                    request = itemsService.createItem(draftItem);
                } else {
                    request = itemsService.updateItem(draftItem);
                }
                addSubscription(request, request.subscribe(
                        new Action1<Item>() {
                            @Override
                            public void call(Item theItem) {
                                // Deletes images that were stored on the phone.
                                deleteImageFiles();
                                // The success callback hides progress and then opens the success
                                // screen with the item the server returned.
                                submitting = false;
                                application.hideProgress();
                                Intent preview = new Intent(NewListingFragment.this.getActivity(), ListingSuccessActivity.class);
                                preview.putExtra("item", theItem);
                                startActivity(preview);
                                // Creates and edits are tracked as separate events.
                                if (isCreate) {
                                    loggingHandler.trackSellFormSubmit();
                                } else {
                                    loggingHandler.trackNewListingEdit();
                                }
                                // The form is done; ListingSuccessActivity takes over.
                                getActivity().finish();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Clearing the flag re-enables saving and the row pickers after an
                                // error.
                                submitting = false;
                                application.hideProgress();
                                // A dialog, not a toast, so the user has to acknowledge the failed
                                // save.
                                showError(getString(R.string.couldnt_save_item));
                            }
                        }));
            }
        }
    }

    // Deletes the local files of newly added images and the stored images.
    public void deleteImageFiles(){
        // Only images with a local uri, added in this session, are collected. Images loaded from
        // the server have just a url and id.
        List<Uri> storedImages = new ArrayList<>();
        for(int i=0; i<images.size(); i++) {
            ItemImageAdapter$ImageData imageData = images.get(i);
            if (imageData.uri!=null) // Only delete new images.
                storedImages.add(imageData.uri);
        }
        // deleteFiles is skipped when there are no local files.
        if (0< storedImages.size()){
            ClearData.deleteFiles(storedImages);
        }
        ClearData.deleteStoredImages();
    }

    /**
     * Shows a modal message whose OK button only dismisses it.
     */
    final void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // Populates form after Item and inputs have been fetched.
    private void populateForm(Item item) {
        // A null item, meaning a new listing, leaves the form blank.
        if (item != null) { // build the form.

            setTitle(item.getName());
            setColorIds(item.getColorIds());
            setCondition(item.getCondition());

            // Passes the item's sizing and size ids so the saved size is restored after the
            // category lookup.
            applyCategory(item.getTypeId(), item.getSizingId(), item.getSizeId());

            setDescription(item.getDescription());
            setMaterial(item.getMaterial());
            setShippingPayer(item.getShippingPayer());
            // Needs featureFlags to be non-null, since populatePricing reads it directly.
            populatePricing(item);

            // The brand row is left empty when the item has no brand.
            Brand brand = item.getBrand();
            if (brand!=null) {
                setBrand(brand);
            }

            // Adds images. A second pass, after the view is recreated, replaces the first pass's.
            images.clear();
            for (Image image : item.getImages()) {
                ItemImageAdapter$ImageData imageData = new ItemImageAdapter$ImageData();
                // Loaded images keep only a url and the server id, with no local uri. Because of
                // that, removing them deletes no file.
                imageData.url = image.getUrl(500);
                imageData.resourceId = image.getId();
                images.add(imageData);
                // One column is reserved beyond the images for the add-photo cell.
                updateGridWidth(images.size() + 1);
                // Assigns the adapter the same list instance so the grid reflects later changes.
                imageAdapter.images = images;
                imageAdapter.notifyDataSetChanged();
            }

        }
    }

    // Applies the category to the form's category, sizing and size.
    private void applyCategory(Integer newCategoryId, Integer newSizingId, Integer newSizeId) {
        // A null category id changes nothing.
        if (newCategoryId!=null) {

            // The previous type is compared by reference below, so only a different object counts
            // as a change.
            ItemType oldItemType = itemType;
            // An id unknown to itemProperties sets the category to whatever the lookup returns.
            setCategory(itemProperties.getItemType(newCategoryId));

            // Automatically set the sizing and size if category only has one sizing and the size is constant.
            boolean sizeSet = false;

            if (itemType != null) {
                // A category with exactly one non-variable sizing gets that sizing and its first
                // size picked automatically. This overrides any ids passed in.
                if (itemType.getSizingIds()!=null &&
                        itemType.getSizingIds().size() == 1) { // item type has a single sizing.
                    Sizing singleSizing = itemProperties.getSizing(itemType.getSizingIds().get(0));
                    if (!singleSizing.isVariable()) { // sizing has one size only.
                        setSizing(singleSizing);
                        setSize(itemProperties.getSize(singleSizing.getSizeIds().get(0)));
                        sizeSet = true;
                    }
                }
                // When the category changed, use the given sizing and size, or clear them.
                if (oldItemType != itemType && !sizeSet) {
                    Sizing newSizing = null;
                    Size newSize = null;
                    if (newSizingId != null && newSizeId != null) {
                        newSizing = itemProperties.getSizing(newSizingId);
                        newSize = itemProperties.getSize(newSizeId);
                    }
                    setSizing(newSizing);
                    setSize(newSize);
                }
            }
        }
    }


    // Adds an image at the given position and uploads it.
    private void addImageAt(Uri imageUri, Integer position){
        // A new image starts with only a local uri. resourceId and url arrive when the upload
        // completes.
        ItemImageAdapter$ImageData imageData = new ItemImageAdapter$ImageData();
        imageData.uri=imageUri;
        // Inserts before uploading, so the list already holds the object that the upload callback
        // will update.
        images.add(position, imageData);
        uploadImage(imageData);
    }

    // Posts image bitmap to Items API.
    private void uploadImage(final ItemImageAdapter$ImageData image) {
        // The image bytes are read from the local uri through the activity's content resolver.
        Observable<Image> upload = itemsService.uploadImage(getActivity().getContentResolver(), image.uri);
        // Kept with the fragment's subscriptions, so a reply after the form is gone is dropped.
        addSubscription(upload, upload.subscribe(new Action1<Image>() {
            @Override
            public void call(Image uploaded) {
                // The listing is saved with the ids of its images.
                image.resourceId = uploaded.getId();
                // Swaps the local preview for the uploaded image's url.
                updateImageUrl(uploaded.getUrl(500), image);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // After a failed upload the image stays in the list without a server id.
                Toast.makeText(getActivity(), R.string.couldnt_save_item, Toast.LENGTH_LONG).show();
            }
        }));
    }

    private void updateImageUrl(final String url, final ItemImageAdapter$ImageData image) {
        // Skips the update if the fragment has been detached from its activity.
        if (getActivity()!=null) {
            // List and adapter changes are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Finds the image in the stored array.
                    int position;

                    // Looks the image up by equals, because drags or deletes may have moved it
                    // since the upload started.
                    for( position=0; position<images.size(); ++position) {
                        ItemImageAdapter$ImageData imgData = images.get(position);
                        if (imgData.equals(image))
                            break;
                    }
                    // If the image was removed meanwhile, the search runs off the end and nothing
                    // is updated.
                    if(position < images.size()) {
                        ItemImageAdapter$ImageData saved = images.get(position);
                        saved.url=url;
                        images.set(position, saved);
                        // Invalidating makes the grid rebind every cell so the new url is loaded.
                        imageAdapter.notifyDataSetInvalidated();
                    }
                }
            });
        }
    }

    // Launch photo source dialog.
    final void showPhotoSourceDialog() {
        // Without a camera feature, or with zero cameras, the gallery opens directly and no dialog
        // is shown.
        PackageManager manager = getActivity().getPackageManager();
        int numberOfCameras = Camera.getNumberOfCameras();
        boolean hasCamera = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (!(hasCamera && numberOfCameras > 0)){ // Launch the photo picker
            pickPhoto();

        } else { // There is a camera

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The option order matters: index 0 is the camera and index 1 is the gallery, as
            // tested in onClick.
            String[] options = new String[2];
            options[0] = "Camera";
            options[1] = "Photo gallery";

            // build the alert view
            builder.setTitle("Update photo");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int button) {
                    if (button == 0) {
                        takePhoto();

                    } else if (button == 1) {
                        pickPhoto();
                    }
                }
            });
            // Cancel only closes the dialog.
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int button) {

                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    // Adds the image at the next free slot, if any, and refreshes the grid.
    private void addImage(Uri imageUri) {
        // Makes room for the new image plus the add-photo cell. For example, 4 images gives 6
        // columns.
        updateGridWidth(images.size() + 2);

        // New images are appended, so the next slot is the current size.
        Integer availableSlot = images.size(); // finds first empty slot

        // At 10 images the uri is ignored and no upload starts.
        if (availableSlot < 10) { // add item at slot
            addImageAt(imageUri, availableSlot);
            imageAdapter.images = images;
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clamps the column count to between 5 and 10. For example, 3 gives 5 and 12 gives 10. The
     * width is then recomputed like the initial width.
     */
    private void updateGridWidth(int imageCount){
        if(gridView != null) {
            int columnCount = Math.min(Math.max(imageCount, 5), 10);
            int width = (ItemImageAdapter.imageSize + 10) * columnCount + gridView.getPaddingLeft() + gridView.getPaddingRight();
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.width = width;
            gridView.setLayoutParams(params);
        }
    }

    // index is the index of the imageView.
    private void removeImage(Integer index) {
        // The entry is read before removal so its local uri is still available.
        ItemImageAdapter$ImageData imageData = images.get(index);
        // The int cast selects remove(int index) rather than remove(Object).
        images.remove((int)index);
        imageAdapter.images = images;
        imageAdapter.notifyDataSetChanged();
        // Shrinks the grid to the new count plus the add-photo cell.
        updateGridWidth(images.size() + 1);
        // Only newly added photos have a local file to delete.
        if(imageData.uri != null) {
            ClearData.deleteFiles(Arrays.asList(imageData.uri));
        }
    }

    // event handlers for when SellFormItems are clicked.
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;

            // Row pickers are ignored while a save is in flight.
            if (submitting) {
                return;
            }

            // Each row launches its picker with its own Actions code, so onActivityResult knows
            // which field to fill.
            if (v == categoryRow.getValueView()) {
                intent = new Intent(getActivity(), CategoryActivity.class);
                launchForResult(intent, Actions.CATEGORY);

            } else if (v == sizeRow.getValueView()) {
                // Size and brand choices depend on the category, so without one a toast asks for
                // it first.
                if (itemType != null) {
                    intent = SizeActivity.createIntent(getActivity(), itemType);
                    launchForResult(intent, Actions.SIZE);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_choose_cat_first), Toast.LENGTH_SHORT).show();
                }

            } else if (v == brandRow.getValueView()) {
                if (itemType != null) {
                    intent = BrandActivity.createIntent(getActivity(), itemType);
                    launchForResult(intent, Actions.BRAND);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_choose_cat_first), Toast.LENGTH_SHORT).show();
                }

            } else if (v == conditionRow.getValueView()) {
                intent = new Intent(getActivity(), ConditionPickerActivity.class);
                launchForResult(intent, Actions.CONDITION);

            } else if (v == titleRow.getValueView() || v == descriptionButton) {
                // The title row and the description button open the same activity, seeded with the
                // current values.
                intent = new Intent(getActivity(), SellFormDescriptionActivity.class);
                // if we have an existing title, pass it to title activity
                if (title != null && title.length() > 0) {
                    intent.putExtra("title", title);
                }

                if(material != null && material.length() > 0 ) {
                    intent.putExtra("material", material);
                }

                // if we have an existing description, pass it to description activity
                if (description != null && description.length() > 0) {
                    intent.putExtra("description", description);
                }

                // Colors are sent as an Integer list under "colorIDs", and the result is read back
                // the same way.
                if(colorIds != null && colorIds.size() > 0 ) {
                    // Copied into an ArrayList because putIntegerArrayListExtra requires one.
                    intent.putIntegerArrayListExtra("colorIDs", new ArrayList<Integer>(colorIds));
                }
                launchForResult(intent, Actions.DESCRIPTION);
            }
        }
    };

    /**
     * Clears the picks and the title. Prices, images, material, description and the checked radio
     * button are left unchanged.
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets the chosen values to null.
            setCategory(null);
            setSizing(null);
            setSize(null);
            setBrand(null);
            setCondition(null);
            // An empty string is used rather than null because setTitle trims its argument.
            setTitle("");
            setColorIds(null);
            // Clears only the cached field, not the radio group.
            setShippingPayer(null);
        }
    };

    View.OnClickListener addPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Enforces the same cap of 10 images as addImage.
            if (images.size()<10){
                showPhotoSourceDialog();
            }
        }
    };

    View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation and the submitting guard both happen in saveListing.
            saveListing();
        }
    };

    /**
     * Null shows an empty category. Sizing and size are handled by applyCategory, not here.
     */
    public void setCategory(ItemType category){
        itemType = category;
        categoryRow.getValueView().setText(itemType==null? "" : itemType.getName());
    }

    /**
     * Cached only. No row displays the sizing.
     */
    public void setSizing(Sizing sizing) {
        this.sizing = sizing;
    }

    public void setSize(Size size) {
        this.size = size;
        // Null shows an empty size row.
        sizeRow.getValueView().setText(this.size==null?"":this.size.getName());
    }

    public void setBrand(Brand brand){
        this.brand=brand;
        // Null shows an empty brand row.
        brandRow.getValueView().setText(this.brand==null?"":this.brand.getName());
    }

    public void setCondition(Item.Condition condition){
        // The row shows the condition's name resource, or empty text when the condition is null.
        this.condition=condition;
        if (this.condition!=null)
            conditionRow.getValueView().setText(condition.getNameResource());
        else
            conditionRow.getValueView().setText("");
    }

    public void setTitle(String title){
        // The title must be non-null, since it is trimmed. The trimmed value is both cached and
        // shown.
        this.title = title.trim();
        titleRow.getValueView().setText(this.title);
    }

    /**
     * Cached only, for saving and for seeding the description activity.
     */
    public void setMaterial(String material) { this.material = material; }

    public void setDescription(String desc){
        this.description = desc;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setColorIds(List<Integer> listColorIds) { this.colorIds = listColorIds;}

    /**
     * Stored only. The radio group is not changed.
     */
    public void setShippingPayer(Item.ShippingPayer payer) { shippingPayer = payer;}

    /**
     * Responds to seller toggling shipping between seller, buyer, or N/A and updating profit estimate
     */
    private RadioGroup.OnCheckedChangeListener shippingChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int id) {
            // Recomputes the preview for the new shipping choice, for example to subtract shipping
            // when the seller pays.
            updateProfitPreview();
        }
    };

    /**
     * Keeps a "$" at the start of a price field and refreshes the profit preview after each edit.
     */
    class CustomTextWatcher implements TextWatcher {

        /**
         * The watched field, needed because afterTextChanged rewrites the field's text.
         */
        private EditText mEditText;

        public CustomTextWatcher(EditText editText) {
            mEditText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // prefix the text with the "$" sign
            if (!s.toString().startsWith("$") && s.length()>=1) {
                mEditText.setText("$" + s.toString());
                // setText moves the cursor to the start, so it is put back at the end.
                Selection.setSelection(mEditText.getText(), mEditText.getText().length());
            }
            // Runs on both passes, so the preview sees the prefixed text.
            updateProfitPreview();
        }
    }


    // Request codes for the launched activities.
    public enum Actions {
        /**
         * The ordinals are used as request codes, so the order fixes each code: TAKE_PHOTO is 0
         * and EDIT_PHOTO is 2.
         */
        TAKE_PHOTO,
        PICKUP_PHOTO,
        EDIT_PHOTO,
        CATEGORY,
        SIZE,
        BRAND,
        CONDITION,
        DESCRIPTION,
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions past the images are the add-photo cell.
            if(position >= images.size()) {
                showPhotoSourceDialog();
            } else {
                // Remembered so the EDIT_PHOTO result knows which image to delete or make the
                // cover.
                editPosition = position;
                Integer width = null;
                // A width is passed only when there are at least two images. Otherwise it is null.
                if(images.size() > 1) {
                    width = EditPhotoFragment.IMAGE_SELECTED_WIDTH;
                }
                ItemImageAdapter$ImageData imageData = images.get(position);
                // Passes both the local uri and the server url, so the editor works for new and
                // for loaded photos.
                EditPhotoFragment fragment = EditPhotoFragment.newInstance(imageData.uri, imageData.url, width);
                // The EDIT_PHOTO ordinal as the request code lets the result reach
                // onActivityResult like the other actions.
                fragment.setTargetFragment(NewListingFragment.this, Actions.EDIT_PHOTO.ordinal());
                // Replaces the main content without adding to the back stack.
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_content, fragment, "editPhoto").commit();
            }
        }
    };

    DragGridView$OnItemDragListener dragListener = new DragGridView$OnItemDragListener()
    {
        // A short vibration marks the start of a drag.
        public void onDragStarted(int position)
        {
            ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
            // Scrolling is off during a drag so the gesture is not taken as a scroll.
            gridScrollView.setScrollingEnabled(false);
        }

        public void onDragFinished()
        {
            // Scrolling is turned back on once the drag ends.
            gridScrollView.setScrollingEnabled(true);
        }

        public void onItemMoved(int originalPosition, int newPosition)
        {
            // Each animated move swaps two cells. The trailing add-photo cell never moves.
            if (originalPosition < images.size() && newPosition < images.size()) {
                Collections.swap(images, originalPosition, newPosition);
                imageAdapter.images = images;
                // Notifies the adapter so the grid reflects the swapped order, which is the order
                // sent on save.
                imageAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The zip function for loadData. It packs the four results, including a possible null item,
     * into one holder.
     */
    private final Func4<Item, ItemProperties, SellOptions, FeatureFlags, ResponseHolder> responseCombiner = new Func4<Item, ItemProperties, SellOptions, FeatureFlags, ResponseHolder>() {
        @Override
        public ResponseHolder call(Item item, ItemProperties itemProperties, SellOptions sellOptions, FeatureFlags featureFlags) {
            return new ResponseHolder(item, itemProperties, sellOptions, featureFlags);
        }
    };
}
