/*
 * Exercises the listing form against a stub API server, signed in as the seeded seller. Each
 * picker (category, size, brand, condition, description, colours) is a separate activity. `open`
 * starts one from a form row and launches it, the test works it, and `answer` relays its result
 * back to the form as the system would; that order is required, since `answer` asserts the picker
 * already finished. Tests cover creating from the Sell section, editing and deleting from the item
 * page, the order of validation messages, the profit line's arithmetic, the offline-shipping flag
 * and behaviour with the server stopped. A per-test photo counter gives each added photo distinct
 * content and a distinct uri.
 */
package com.lorsara.android.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.sell.ListingSuccessActivity;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NewListingTest {

    /**
     * Kept so `tearDown` can stop whichever server `start` was given, including one started from a
     * custom seed.
     */
    private ApiServer server;
    /**
     * Counts photos added in this test; it feeds both the pixel colour and the uri in `addPhoto`.
     */
    private int photos;

    /**
     * Points the app at this server through the endpoint and base-url system properties, then
     * signs in against it.
     */
    private void start(ApiServer server) throws Exception {
        this.server = server;
        System.setProperty("lorsara.api.endpoint", server.getEndpoint());
        System.setProperty("lorsara.base.url", server.getBaseUrl());
        Host.signIn(server, "alice@example.com", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * From the Sell section Alice lists an item herself: two gallery photos (the second made the
     * cover), category, size, brand, condition, description and colours from their pickers, prices
     * and seller-paid shipping; the profit line shows her range and the listing is saved.
     */
    @Test
    public void listItYourselfSavesTheListing() throws Exception {
        start(Host.startServer());
        Activity landing = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.SELL));
        // The "list it yourself" button opens the listing form.
        landing.findViewById(R.id.listityourself_button).performClick();
        Activity form = Host.follow(landing);
        addPhoto(form);
        addPhoto(form);
        // Opens the second photo (position 1), ticks its cover box, and goes back to close the
        // photo view over the form.
        editPhoto(form, 1);
        ((CheckBox) form.findViewById(R.id.checkbox_cover_photo)).setChecked(true);
        form.onBackPressed();
        describeAndPick(form, "Silk blouse");
        type(form, R.id.maximumPriceEditText, "60");
        type(form, R.id.minimumPriceEditText, "50");
        form.findViewById(R.id.shipping_seller_pays).performClick();
        // Commission is taken after seller-paid shipping: (50 − 9) × 0.8 = 32.80 and (60 − 9) ×
        // 0.8 = 40.80.
        assertEquals("$32.80 - $40.80", value(form, R.id.sellerProfitView));
        assertEquals("minus $9 shipping and 20% commission", text(form, R.id.priceDescriptionView));

        // In these tests the view under `priceQuestionButton` is the save control. A valid form
        // opens the success screen; an invalid one shows a toast.
        form.findViewById(R.id.priceQuestionButton).performClick();
        Activity success = Host.follow(form);
        assertTrue(success instanceof ListingSuccessActivity);
        assertEquals("\"Silk blouse\" is saved and will show in the shop.", text(success, R.id.listing_success_message));
        // The success screen carries the saved item in its "item" extra. Its id is used to fetch
        // the server's copy fresh.
        Item saved = fetch(((Item) success.getIntent().getParcelableExtra("item")).getId());
        assertEquals("Silk blouse Worn twice Silk", saved.getName() + " " + saved.getDescription() + " " + saved.getMaterial());
        // The ids of the chosen type, size and brand.
        assertEquals(Arrays.asList(13, 3, 5), Arrays.asList(saved.getTypeId(), saved.getSizeId(), saved.getBrand().getId()));
        assertEquals(Item.Condition.LIKE_NEW, saved.getCondition());
        // The swatches tapped at grid positions 0 and 3 are saved as colour ids 1 and 4.
        assertEquals(Arrays.asList(1, 4), saved.getColorIds());
        assertEquals(Item.ShippingPayer.SELLER, saved.getShippingPayer());
        // The typed $60 and $50 are saved in cents.
        assertEquals(Arrays.asList(6000, 5000), Arrays.asList(saved.getAskingPrice(), saved.getMinimumAskingPrice()));
        assertEquals(2, saved.getImages().size());
        // The first saved image has the larger id, which the test takes as evidence that the
        // second photo became the cover.
        assertTrue("the second photo is the cover", saved.getImages().get(0).getId() > saved.getImages().get(1).getId());
        success.findViewById(R.id.listing_success_shop).performClick();
        // The shop button on the success screen starts an activity for the Shop section.
        assertEquals(PaneNavigator.Section.SHOP, shadowOf(success).getNextStartedActivity().getSerializableExtra("section"));
    }

    /** Alice edits her boots from their item page: the form loads them back and saves a lower price, buyer paying. */
    @Test
    public void ownerEditsListingFromItemPage() throws Exception {
        start(Host.startServer());
        Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 2));
        page.findViewById(R.id.action_bar_edit_button).performClick();
        Activity form = Host.follow(page);
        // The edit form loads item 2 back into every picker row and both prices.
        assertEquals(Arrays.asList("Boots", "8", "Kestrel", "Excellent", "Leather Ankle Boots"), Arrays.asList(value(form, R.id.itemTypeView),
                value(form, R.id.sizeView), value(form, R.id.brandView), value(form, R.id.conditionView), value(form, R.id.descriptionView)));
        assertEquals("$89 $80", text(form, R.id.maximumPriceEditText) + " " + text(form, R.id.minimumPriceEditText));
        assertTrue(((RadioButton) form.findViewById(R.id.shipping_seller_pays)).isChecked());
        // With seller-paid shipping: (80 − 9) × 0.8 = 56.80 and (89 − 9) × 0.8 = 64.00.
        assertEquals("$56.80 - $64.00", value(form, R.id.sellerProfitView));

        type(form, R.id.maximumPriceEditText, "85");
        form.findViewById(R.id.shipping_buyer_pays).performClick();
        // Once the buyer pays, only commission is taken: 80 × 0.8 = 64.00 and 85 × 0.8 = 68.00.
        assertEquals("$64.00 - $68.00", value(form, R.id.sellerProfitView));
        form.findViewById(R.id.priceQuestionButton).performClick();
        assertTrue(Host.follow(form) instanceof ListingSuccessActivity);
        Item saved = fetch(2);
        // The new asking price is saved in cents, the minimum is unchanged, and the name is kept.
        assertEquals(Arrays.asList(8500, 8000), Arrays.asList(saved.getAskingPrice(), saved.getMinimumAskingPrice()));
        assertEquals(Item.ShippingPayer.BUYER, saved.getShippingPayer());
        assertEquals("Leather Ankle Boots", saved.getName());
    }

    @Test
    public void ownerDeletesListingFromItemPage() throws Exception {
        start(Host.startServer());
        Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 2));
        page.findViewById(R.id.action_bar_delete_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(page.isFinishing());
        // After the confirmed delete, fetching item 2 returns no item in element 0.
        assertNull(Host.await(Application.getObjectGraph().get(ItemsService.class).fetchItem(2))[0]);
    }

    /**
     * Save is refused with the form's message until each required field is filled, in the form's
     * order: title, asking price ($10 or more), minimum not above it and $10 or more, shipping,
     * a photo (one added and deleted again counts for none), then category, size, brand, condition.
     */
    @Test
    public void saveIsRefusedUntilEachRequiredFieldIsFilled() throws Exception {
        start(Host.startServer());
        Activity form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class));
        // On an empty form the title is the first check to fail.
        assertRefused(form, "Please enter a title");
        describe(form, "Tote");
        assertRefused(form, "The asking price must be at least $10");
        // $9 is below the $10 floor, so the asking-price message repeats.
        type(form, R.id.maximumPriceEditText, "9");
        assertRefused(form, "The asking price must be at least $10");
        type(form, R.id.maximumPriceEditText, "40");
        // A $45 minimum against a $40 asking price trips the higher-than check before the floor
        // check; $5 then trips the floor.
        type(form, R.id.minimumPriceEditText, "45");
        assertRefused(form, "The minimum price cannot be higher than the asking price");
        type(form, R.id.minimumPriceEditText, "5");
        assertRefused(form, "The minimum price must be at least $10");
        type(form, R.id.minimumPriceEditText, "30");
        assertRefused(form, "Please choose who pays for shipping");
        form.findViewById(R.id.shipping_buyer_pays).performClick();
        assertRefused(form, "Please add a photo");
        addPhoto(form);
        // Adding a photo, opening it and deleting it leaves no photo, so the photo message
        // returns.
        editPhoto(form, 0);
        form.findViewById(R.id.button_delete).performClick();
        assertRefused(form, "Please add a photo");
        addPhoto(form);
        assertRefused(form, "Please enter Category");
        ((TextView) form.findViewById(R.id.sizeView).findViewById(R.id.value)).performClick();
        assertEquals("Please choose a category first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // Categories are picked as a group first, then a category within it.
        pick(form, R.id.itemTypeView, R.id.categories_loading_view, "Bags", "Totes");
        // Choosing Totes fills the size row by itself with "One Size", so the next check is the
        // brand.
        assertEquals("Totes One Size", value(form, R.id.itemTypeView) + " " + value(form, R.id.sizeView));
        assertRefused(form, "Please enter Brand");
        pick(form, R.id.brandView, R.id.brands_loading_view, "Northwind");
        assertRefused(form, "Please enter Condition");
        pick(form, R.id.conditionView, R.id.list_condition, "New");
        // The done button empties every picker row, so validation falls back to its first check,
        // the title.
        form.findViewById(R.id.doneButton).performClick();
        assertEquals(Arrays.asList("", "", "", "", ""), Arrays.asList(value(form, R.id.itemTypeView), value(form, R.id.sizeView),
                value(form, R.id.brandView), value(form, R.id.conditionView), value(form, R.id.descriptionView)));
        assertRefused(form, "Please enter a title");
    }

    /**
     * The range is the minimum and asking prices less the sell options' commission (25% on this
     * server), and less their standard shipping ($15) only when the seller pays it; it is hidden
     * until both a shipping choice and a minimum price are in.
     */
    @Test
    public void profitLineFollowsPricesShippingChoiceAndSellOptions() throws Exception {
        // A temporary copy of the default seed raises the standard commission and shipping values
        // and switches on seller-offline shipping for this one server.
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), new String(Files.readAllBytes(new File(ApiServer.DEFAULT_SEED).toPath()), StandardCharsets.UTF_8)
                .replace("\"standard\": 0.2", "\"standard\": 0.25").replace("\"standard\": 995", "\"standard\": 1500")
                .replace("\"seller_offline\": false", "\"seller_offline\": true").getBytes(StandardCharsets.UTF_8));
        start(ApiServer.start(seed.getPath()));
        Activity form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class));
        type(form, R.id.maximumPriceEditText, "60");
        type(form, R.id.minimumPriceEditText, "50");
        // The description line stays hidden until a shipping choice is made, even with both prices
        // typed.
        assertEquals(View.GONE, form.findViewById(R.id.priceDescriptionView).getVisibility());
        form.findViewById(R.id.shipping_seller_pays).performClick();
        // (50 − 15) × 0.75 = 26.25 and (60 − 15) × 0.75 = 33.75.
        assertEquals("$26.25 - $33.75", value(form, R.id.sellerProfitView));
        assertEquals("minus $15 shipping and 25% commission", text(form, R.id.priceDescriptionView));
        form.findViewById(R.id.shipping_buyer_pays).performClick();
        // Buyer-paid: 50 × 0.75 = 37.50 and 60 × 0.75 = 45.00.
        assertEquals("$37.50 - $45.00", value(form, R.id.sellerProfitView));
        assertEquals("minus 25% commission", text(form, R.id.priceDescriptionView));
        form.findViewById(R.id.shipping_seller_pays_offline).performClick();
        type(form, R.id.maximumPriceEditText, "80");
        // Offline shipping deducts no shipping: 50 × 0.75 = 37.50 and 80 × 0.75 = 60.00.
        assertEquals("$37.50 - $60.00", value(form, R.id.sellerProfitView));
        type(form, R.id.minimumPriceEditText, "");
        // Clearing the minimum price hides the line again.
        assertEquals(View.GONE, form.findViewById(R.id.priceDescriptionView).getVisibility());
    }

    /**
     * While the server's flag turns "Seller ships it" off, a new form hides that choice, and an item
     * saved with it (the seed's gown) loads with no choice checked, so the form asks for one again.
     */
    @Test
    public void offlineShippingIsHiddenAndNotLoadedBackWhileItsFlagIsOff() throws Exception {
        start(Host.startServer());
        Activity form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class));
        // With the default seed the offline choice is hidden and the other two are visible.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE), Arrays.asList(form.findViewById(R.id.shipping_seller_pays).getVisibility(),
                form.findViewById(R.id.shipping_seller_pays_offline).getVisibility(), form.findViewById(R.id.shipping_buyer_pays).getVisibility()));

        // Item 6 is loaded into the form; its saved offline choice is not restored, so no radio
        // button is checked.
        form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class).putExtra("item_id", 6));
        assertEquals("Satin Evening Gown", value(form, R.id.descriptionView));
        // -1 is what `getCheckedRadioButtonId` returns when no button in the group is checked.
        assertEquals(-1, ((android.widget.RadioGroup) form.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertRefused(form, "Please choose who pays for shipping");
    }

    /**
     * When the server can't be reached, the description and category pickers show the error and
     * close with their loading put away, leaving the form's values as they were, and a form that
     * could not load takes a typed price.
     */
    @Test
    public void offlinePickersCloseAndLeaveTheFormAsItWas() throws Exception {
        start(Host.startServer());
        Activity form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class).putExtra("item_id", 2));
        // The server is stopped only after the form has loaded item 2, so the failures come from
        // the pickers.
        server.stop();
        for (int row : new int[] {R.id.descriptionView, R.id.itemTypeView}) {
            Activity picker = open(form, row);
            // The picker's loading dialog must already be dismissed once it has failed and
            // finished.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            answer(form, picker);
        }
        // Both rows keep the values loaded before the server went down.
        assertEquals("Boots Leather Ankle Boots", value(form, R.id.itemTypeView) + " " + value(form, R.id.descriptionView));

        // A fresh form that could not load anything must still accept a typed price without
        // throwing.
        form = Host.launch(new Intent(RuntimeEnvironment.getApplication(), NewListingActivity.class));
        type(form, R.id.maximumPriceEditText, "60");
    }

    /**
     * Element 0 of the awaited fetch is the item, or null when there is none.
     */
    private static Item fetch(int id) throws InterruptedException {
        return (Item) Host.await(Application.getObjectGraph().get(ItemsService.class).fetchItem(id))[0];
    }

    private static void assertRefused(Activity form, String message) throws Exception {
        // A refusal shows the given message as the latest toast and starts no activity.
        form.findViewById(R.id.priceQuestionButton).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The photo button opens the gallery chooser, answered with a content uri to a PNG the test makes. */
    private void addPhoto(Activity form) throws Exception {
        // The view under `originalPriceHelp` acts as the photo button and starts a chooser intent.
        form.findViewById(R.id.originalPriceHelp).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // An 8×8 PNG with one pixel coloured from the counter, so each photo's bytes differ.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000 + ++photos);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://com.example.gallery/photos/" + photos);
        // The content resolver serves the PNG at the uri; the chooser's result then returns that
        // uri to the form.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        Host.settle();
    }

    /** A tap on a photo opens it over the form, with its cover-photo box and delete button. */
    private static void editPhoto(Activity form, int position) {
        // The photo grid is the first child of `categoryLayout`.
        GridView grid = (GridView) ((ViewGroup) form.findViewById(R.id.categoryLayout)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Running the main looper lets the photo view open before the caller touches its box or
        // delete button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void describe(Activity form, String title) throws Exception {
        // Only the title is typed; finishing with the done action makes the picker return it.
        Activity picker = open(form, R.id.descriptionView);
        type(picker, R.id.titleEditText, title);
        shadowOf(picker).clickMenuItem(R.id.action_done);
        answer(form, picker);
    }

    private static void describeAndPick(Activity form, String title) throws Exception {
        pick(form, R.id.itemTypeView, R.id.categories_loading_view, "Tops", "Sweaters");
        pick(form, R.id.sizeView, R.id.expandableSizeList, "M");
        pick(form, R.id.brandView, R.id.brands_loading_view, "Blue Harbor");
        pick(form, R.id.conditionView, R.id.list_condition, "Like New");
        Activity picker = open(form, R.id.descriptionView);
        type(picker, R.id.titleEditText, title);
        type(picker, R.id.materialEditText, "Silk");
        type(picker, R.id.descriptionEditText, "Worn twice");
        // The colour row starts its own picker. The test launches it, taps two swatches, and
        // relays its result to the description picker.
        picker.findViewById(R.id.colorItem).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        Activity colors = Host.launch(started);
        GridView swatches = (GridView) colors.findViewById(R.id.grid_color_picker);
        swatches.performItemClick(swatches.getChildAt(0), 0, 0);
        swatches.performItemClick(swatches.getChildAt(3), 3, 3);
        shadowOf(colors).clickMenuItem(R.id.action_next);
        shadowOf(picker).receiveResult(started, shadowOf(colors).getResultCode(), shadowOf(colors).getResultIntent());
        // The two colours show as two chips before the description picker is closed.
        assertEquals(2, ((ViewGroup) picker.findViewById(R.id.colorContainer)).getChildCount());
        shadowOf(picker).clickMenuItem(R.id.action_done);
        answer(form, picker);
    }

    /** Opens the row's picker and taps the rows named, in turn (a category's group, then the category). */
    private static void pick(Activity form, int row, int list, String... names) throws Exception {
        Activity picker = open(form, row);
        AbsListView rows = (AbsListView) picker.findViewById(list);
        for (String name : names) {
            // Idles before each scan, so rows revealed by the previous tap, such as a group's
            // categories, are laid out.
            shadowOf(Looper.getMainLooper()).idle();
            int i = 0;
            while (!shows(rows.getChildAt(i), name)) {
                i++;
            }
            // `i` indexes on-screen children, so the first visible position is added to get the
            // adapter position.
            rows.performItemClick(rows.getChildAt(i), rows.getFirstVisiblePosition() + i, 0);
        }
        answer(form, picker);
    }

    /**
     * True for a `TextView` whose text matches exactly, or for a group with any descendant that
     * matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Activity open(Activity form, int row) throws Exception {
        // Each row's value view opens its picker; `assertNotNull` fails when the row starts
        // nothing.
        form.findViewById(row).findViewById(R.id.value).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertNotNull(started);
        return Host.launch(started);
    }

    /** Hands the picker's result back to the form, as the system does when the picker finishes. */
    private static void answer(Activity form, Activity picker) throws Exception {
        // The picker must have finished, so the result it set is final.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String value(Activity form, int row) {
        // A picker row shows its current value in a child with the id `value`.
        return ((TextView) form.findViewById(row).findViewById(R.id.value)).getText().toString();
    }
}
