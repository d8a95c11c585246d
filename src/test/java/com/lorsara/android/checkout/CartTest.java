/*
 * Robolectric tests of the cart screen and its cost view. Each test runs against an ApiServer that
 * setUp starts and tearDown stops. Screen tests sign in, fill the cart through item pages or
 * CartService, and launch CartActivity. They then tap and click menus, running Host.settle() or
 * frame() before reading any view. Unit tests build BottomView, CartItemView and PurchaseCost
 * directly, with costs parsed from JSON by cost(String). The text, cost and names helpers turn
 * views into strings, so a whole screen is checked in one assertion.
 */
package com.lorsara.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.checkout.BottomView;
import com.lorsara.android.ui.checkout.CartItemView;
import com.lorsara.android.ui.checkout.CheckoutActivity;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * A new server is assigned in setUp before each test and stopped in tearDown after it.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Items added from their pages are listed with the cost; a tapped row opens its item, and in edit mode its Remove button takes it out and the cost follows. */
    @Test
    public void cartListsAddedItemsAndEditModeRemovesOne() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        // Adds items 3 and 8 through the buy button on each item's page. Settling after each click
        // lets that add finish before the next page is launched.
        for (int id : new int[] {3, 8}) {
            Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", id));
            item.findViewById(R.id.action_bar_buy_button).performClick();
            Host.settle();
        }
        Activity cart = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        frame();
        // Row 0 holds item 3's dress, and the tap below relies on that.
        assertEquals(Arrays.asList("Floral Midi Dress", "Striped Cotton Tee"), names(cart));
        // Subtotal, shipping and total are shown in whole dollars: 83 + 19 = 102.
        assertEquals("$83 $19 $102", cost(cart));
        ListView list = (ListView) cart.findViewById(R.id.cart_items);
        Host.tap(list, list.getChildAt(0));
        // The row tap must start the page for item 3, read from the intent's item_id extra, which
        // gives 0 if absent.
        assertEquals(3, shadowOf(cart).getNextStartedActivity().getIntExtra("item_id", 0));

        // The clear action switches to edit mode rather than emptying the cart, and its title
        // reads Done while editing.
        shadowOf(cart).clickMenuItem(R.id.action_clear);
        assertEquals("Done", shadowOf(cart).getOptionsMenu().findItem(R.id.action_clear).getTitle());
        // Lets the rows redraw with their Remove buttons before one is tapped.
        frame();
        // Taps the button inside row 0, not the row itself. Settling lets the removal reach the
        // server, and frame() redraws the list.
        Host.tap(list, list.getChildAt(0).findViewById(R.id.button));
        Host.settle();
        frame();
        assertEquals(Arrays.asList("Striped Cotton Tee"), names(cart));
        // With only the tee left, the cost follows it: subtotal $18, shipping $9, total 18 + 9 =
        // 27.
        assertEquals("$18 $9 $27", cost(cart));
    }

    /** Removing the last item closes the cart with a message; an empty cart says so and disables checkout. */
    @Test
    public void emptyCartSaysSoAndDisablesCheckout() throws Exception {
        Host.signIn(server, "bob@example.com", "password2");
        // Adds item 5 straight through CartService, skipping the item page, and waits for the add.
        Host.await(Application.getObjectGraph().get(CartService.class).addItem(5));
        Activity cart = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        frame();
        assertTrue(bottom(cart).getButton().isEnabled());
        shadowOf(cart).clickMenuItem(R.id.action_clear);
        frame();
        ListView list = (ListView) cart.findViewById(R.id.cart_items);
        // In edit mode a tap on the row itself also removes the item. It is the only item, so the
        // cart shows the empty message and finishes.
        Host.tap(list, list.getChildAt(0));
        Host.settle();
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isFinishing());

        // Clears recorded toasts, so the next assertion can only pass on a toast raised by the new
        // launch.
        ShadowToast.reset();
        cart = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(bottom(cart).getButton().isEnabled());
    }

    /** Promo and credit rows show only for a positive amount, no shipping shows as free, and a new cost hides old rows. */
    @Test
    public void bottomViewShowsDiscountRowsOnlyWhenPositive() {
        BottomView view = new BottomView(RuntimeEnvironment.getApplication());
        // Amounts are in cents and shown as whole dollars with the cents dropped: 8300 is $83,
        // 6970 is $69 and the 830 promo is -$8. Zero shipping shows as Free.
        view.bindCost(cost("{shipping:0,subtotal:8300,total:6970,discounts:{promo_code:{applied_value:830},credit:500}}"));
        assertEquals("$83 Free $69", cost(view));
        assertEquals("-$8", text(view, R.id.txt_promo_discount));
        assertEquals("-$5", text(view, R.id.txt_credit_discount));
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_promo_discount_label).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_credit_discount_label).getVisibility());

        // An empty promo_code object and zero credit must hide both discount rows and their
        // labels, which the previous bind made visible; 995 and 2795 cents read $9 and $27.
        view.bindCost(cost("{shipping:995,subtotal:1800,total:2795,discounts:{promo_code:{},credit:0}}"));
        assertEquals("$18 $9 $27", cost(view));
        for (int id : new int[] {R.id.txt_promo_discount, R.id.txt_promo_discount_label, R.id.txt_credit_discount, R.id.txt_credit_discount_label}) {
            assertEquals(View.GONE, view.findViewById(id).getVisibility());
        }
    }

    /** The promo screen hands its cost back in a Parcel: amounts, discounts and the code survive it. */
    @Test
    public void purchaseCostKeepsItsDiscountsThroughAParcel() {
        PurchaseCost cost = cost("{shipping:1990,subtotal:8300,total:8960,discounts:{promo_code:{value:10,applied_value:830,"
                + "code:'WELCOME10',error:'',type:'percent'},credit:500,original_price:10290,credit_available:2500}}");
        Parcel parcel = Parcel.obtain();
        cost.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, the read would begin after the written data.
        parcel.setDataPosition(0);
        PurchaseCost back = PurchaseCost.CREATOR.createFromParcel(parcel);
        // Each amount must survive the Parcel. For example, 8300 + 1990 = 10290 is the original
        // price, and 10290 less 830 promo and 500 credit gives the 8960 total.
        assertEquals(Arrays.asList(1990, 8300, 8960, 830, 500, 10290, 2500, 10), Arrays.asList(back.getShipping(), back.getSubtotal(), back.getTotal(),
                back.getPromoDiscount(), back.getCreditDiscount(), back.getOriginalPrice(), back.getAvailableCredit(), back.getMaximumPromoValue()));
        // The empty error string sits between the code and the type. The sum reads "WELCOME10
        // percent" only if the error comes back empty; a null would add "null".
        assertEquals("WELCOME10 percent", back.getPromoCode() + back.getPromoError() + " " + back.getPromoType());
    }

    /** A cart row reused for an item with no discount drops the last item's original price. */
    @Test
    public void reusedCartRowShowsNoOldOriginalPrice() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        Item.DraftItem draft = new Item.DraftItem();
        draft.setName("Linen Scarf");
        draft.setAskingPrice(1000);
        // Host.await returns an array whose first slot holds the created item.
        Item scarf = (Item) Host.await(Application.getObjectGraph().get(ItemsService.class).createItem(draft))[0];
        CartItemView row = new CartItemView(RuntimeEnvironment.getApplication());
        // Item 3 carries an original price, shown as $140.
        row.setItem((Item) Host.await(Application.getObjectGraph().get(ItemsService.class).fetchItem(3))[0]);
        assertEquals("$140", text(row, R.id.txt_original_price));
        // Rebinding the same row to the scarf, which has no original price set, must clear that
        // text rather than keep $140.
        row.setItem(scarf);
        assertEquals("", text(row, R.id.txt_original_price));
    }

    /** Opened with the server out of reach, the cart and checkout put their loading away, and the cart's edit action still switches. */
    @Test
    public void offlineCartAndCheckoutHideTheirLoading() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        // Stops the server after sign-in, so the screens' loads fail.
        server.stop();
        Activity cart = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        // The latest dialog must exist and must already be dismissed after the failed load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cart).clickMenuItem(R.id.action_clear);
        assertEquals("Done", shadowOf(cart).getOptionsMenu().findItem(R.id.action_clear).getTitle());
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the next frames run: the options menu and list rows are made in them. */
    private static void frame() {
        // Advances the main looper's clock by 100 ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Gson's reader accepts the unquoted names and single-quoted strings used in these tests. The
     * naming policy matches each snake_case key to a camel-case field, such as applied_value to
     * appliedValue.
     */
    private static PurchaseCost cost(String json) {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, PurchaseCost.class);
    }

    private static BottomView bottom(Activity cart) {
        return (BottomView) cart.findViewById(R.id.cart_page_bottom_view);
    }

    /**
     * Throws if the id is missing under view or is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Subtotal, shipping and total as the bottom view shows them. */
    private static String cost(View view) {
        return text(view, R.id.txt_subtotal) + " " + text(view, R.id.txt_shipping) + " " + text(view, R.id.txt_total);
    }

    private static String cost(Activity cart) {
        return cost(bottom(cart));
    }

    /**
     * A ListView holds children only for the rows it has laid out. Rows not yet drawn are missed,
     * which is why callers run frame() first.
     */
    private static List<String> names(Activity cart) {
        ListView list = (ListView) cart.findViewById(R.id.cart_items);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.txt_name));
        }
        return names;
    }
}
