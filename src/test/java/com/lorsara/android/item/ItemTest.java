/*
 * Drives the item page end to end against a stub API server, signed in as the account that owns
 * items 1 and 2. Each test launches activities through `Host`, taps real views, lets pending work
 * run with `Host.settle`, and then checks two things: the texts on screen and what the server now
 * holds. Reads that bypass the screen go through the app's services via `Host.await`, or through a
 * direct HTTP read in `postedMentions`. `shown` flattens a view tree into its visible texts, so
 * whole rows and bars can be compared as one list in on-screen order.
 */
package com.lorsara.android.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.activity.ClosetActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.common.CirclePageIndicatorView;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.android.ui.sip.CommentActivity;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The item page and its comments, signed in as alice (items 1 and 2 are hers). */
@RunWith(RobolectricTestRunner.class)
public class ItemTest {
    /**
     * Started before each test and stopped after it, so every request made by the app and by
     * `postedMentions` during a test goes to this one server.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before sign-in, because signing in is done against it.
        server = Host.startServer();
        Host.signIn(server, "alice@example.com", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An item opened from the shop shows its images, details and prices; love toggles the count, buy fills the cart. */
    @Test
    public void itemPageShowsTheItemLovesAndBuys() throws Exception {
        Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.SHOP));
        GridView grid = (GridView) shop.findViewById(R.id.gridview);
        // Position 2 in the shop grid is expected to be the floral dress; the name check guards
        // that position before the click relies on it.
        View floral = grid.getChildAt(2);
        assertEquals("Floral Midi Dress", ((TextView) floral.findViewById(R.id.itemName)).getText().toString());
        grid.performItemClick(floral, 2, 2);
        // `follow` hands back the activity the shop started, which should be the item page.
        Activity item = Host.follow(shop);
        assertTrue(item instanceof ItemActivity);
        // The texts come in depth-first view order: condition badge, love mark and count, comment
        // label and count, name, size/brand/condition line, description and seller.
        assertEquals(Arrays.asList("NWT", "♥", "2", "Comment", "1", "Floral Midi Dress", "M / Maison Verte / New With Tags",
                "Red floral print, never worn. Cotton.", "Sold by Bob"), shown(item.findViewById(R.id.frag_item_item_square).getParent()));
        assertEquals(Arrays.asList("$65", "$140", "+ shipping", "Buy"), shown(item.findViewById(R.id.activity_item_actionbar)));
        ViewPager pager = (ViewPager) item.findViewById(R.id.viewPager);
        // The dress has three images; moving the pager to index 2 must move the circle indicator
        // to the same page.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(2, ((CirclePageIndicatorView) item.findViewById(R.id.pageIndicator)).currentPage);

        View love = item.findViewById(R.id.action_view_love);
        // The item starts loved with a count of 2. The first tap gives "♡ 1" and the second
        // restores "♥ 2". Settling after each tap lets the love request finish before the counter
        // is read.
        love.performClick();
        Host.settle();
        assertEquals(Arrays.asList("♡", "1"), shown(love));
        love.performClick();
        Host.settle();
        assertEquals(Arrays.asList("♥", "2"), shown(love));

        item.findViewById(R.id.action_bar_buy_button).performClick();
        Host.settle();
        // `await` returns an array whose element 0 is the result. The cart must hold exactly one
        // entry, item 3, which is the dress opened above.
        CartService cart = (CartService) Host.await(Application.getObjectGraph().get(CartService.class).fetchCartItems())[0];
        assertTrue(cart.size() == 1 && cart.contains(3));

        // Reopening item 3 after buying it shows "View cart" where "Buy" was. Both that button and
        // the cart menu tab must lead to the cart.
        item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 3));
        assertEquals(Arrays.asList("$65", "$140", "+ shipping", "View cart"), shown(item.findViewById(R.id.activity_item_actionbar)));
        item.findViewById(R.id.action_bar_cart_button).performClick();
        assertTrue(Host.follow(item) instanceof CartActivity);
        shadowOf(item).clickMenuItem(R.id.menu_tab_cart);
        assertTrue(Host.follow(item) instanceof CartActivity);

        // The seller view opens the seller's closet, headed with their @-name.
        item.findViewById(R.id.frag_item_item_sellerview).performClick();
        Activity closet = Host.follow(item);
        assertTrue(closet instanceof ClosetActivity);
        assertEquals("@bob", ((TextView) closet.findViewById(R.id.closetUsername)).getText().toString());
    }

    /** On her own item the seller gets edit and delete instead of buy; delete asks first, then the item is gone. */
    @Test
    public void ownerEditsOrDeletesTheirItem() throws Exception {
        // Item 2 is the signed-in account's own, so the bar offers Edit and Delete with no Buy
        // button; this item also ships free.
        Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 2));
        assertEquals(Arrays.asList("$89", "$250", "Free shipping", "Edit", "Delete"), shown(item.findViewById(R.id.activity_item_actionbar)));
        item.findViewById(R.id.action_bar_edit_button).performClick();
        Activity edit = Host.follow(item);
        assertTrue(edit instanceof NewListingActivity);
        // The edit form opens filled in with the item, so its name appears somewhere in the form's
        // visible texts.
        assertTrue(shown(edit.getWindow().getDecorView()).contains("Leather Ankle Boots"));

        item.findViewById(R.id.action_bar_delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the delete, so the item page must still be open afterwards.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(item.isFinishing());
        item.findViewById(R.id.action_bar_delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(item.isFinishing());
        // After the confirmed delete, fetching item 2 gives no item, and element 1 of the result
        // reads as an error containing "not found".
        assertTrue(String.valueOf(Host.await(Application.getObjectGraph().get(ItemsService.class).fetchItem(2))[1]).contains("not found"));
    }

    /** A comment naming @bob is posted with his mention and joins the item page's list; a blank one is not posted. */
    @Test
    public void commentWithMentionJoinsTheItemPage() throws Exception {
        // Item 1 starts with two seeded comments, so `postedMentions(1)` has size 2 until
        // something is posted and the new comment lands at index 2.
        Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 1));
        item.findViewById(R.id.action_view_comment).performClick();
        Activity comments = Host.follow(item);
        assertTrue(comments instanceof CommentActivity);
        assertEquals(Arrays.asList("bob", "Is this true to size?", "alice", "@bob yes, it fits like a standard S."),
                shown(comments.findViewById(R.id.comment_list)));

        EditText input = (EditText) comments.findViewById(R.id.comment_input);
        // Input that is only spaces is not posted: the comment screen stays open and the server
        // still holds just the two comments.
        input.setText("   ");
        comments.findViewById(R.id.comment_send).performClick();
        Host.settle();
        assertFalse(comments.isFinishing());
        assertEquals(2, postedMentions(1).size());

        input.setText("@bob it runs small");
        comments.findViewById(R.id.comment_send).performClick();
        Host.settle();
        // Posting finishes the comment screen. Its result is then handed back to the item page the
        // way the system would deliver it, which is what makes the page add the comment.
        assertTrue(comments.isFinishing());
        shadowOf(item).receiveResult(comments.getIntent(), shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        Host.settle();
        ListView list = (ListView) item.findViewById(R.id.item_comments);
        // Scrolling to the last row and idling 100 ms lets the list lay out that row, so its texts
        // are in the view tree when `shown` walks it.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = shown(list);
        assertEquals(Arrays.asList("alice", "@bob it runs small"), shown.subList(shown.size() - 2, shown.size()));
        // The server recorded the mention with the user's name and id, in the form "content: name
        // id".
        assertEquals("@bob it runs small: bob 2", postedMentions(1).get(2));
    }

    /** Only a whole "@name" of someone the item offers for mention is sent as a mention. */
    @Test
    public void onlyWholeNamesOfferedForTheItemAreMentioned() throws Exception {
        // The first and last contents name a whole offered user, even inside parentheses or before
        // a colon. "@bobby" is a longer name and "@carol" is not offered for this item, so neither
        // of those is mentioned.
        String[] contents = {"(@bob) thanks", "@bobby is that you?", "ask @carol", "@alice: sold?"};
        for (String content : contents) {
            // Each content is posted from a freshly launched item page and comment screen.
            Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 1));
            item.findViewById(R.id.action_view_comment).performClick();
            Activity comments = Host.follow(item);
            ((EditText) comments.findViewById(R.id.comment_input)).setText(content);
            comments.findViewById(R.id.comment_send).performClick();
            Host.settle();
        }
        // Indexes 2 to 5 skip the two seeded comments. A comment with no mention ends in a bare
        // colon, e.g. "ask @carol:".
        assertEquals(Arrays.asList("(@bob) thanks: bob 2", "@bobby is that you?:", "ask @carol:", "@alice: sold?: alice 1"),
                postedMentions(1).subList(2, 6));
    }

    /** A flipped item cannot be bought by anyone; an original price shows only above what the item may sell for. */
    @Test
    public void flippedItemsAreNotForSaleAndOriginalPriceShowsOnlyAboveTheAskingPrice() throws Exception {
        // Item 5 is flipped, so the bar shows prices and shipping but no Buy, even though this
        // account does not own it.
        Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 5));
        assertEquals(Arrays.asList("$155", "$420", "Free shipping"), shown(item.findViewById(R.id.activity_item_actionbar)));
        assertEquals("FLIPPED", ((TextView) ((ViewGroup) item.findViewById(R.id.statusFlagView)).getChildAt(0)).getText().toString());

        // Prices are in cents, so 5000 shows as $50. The original price equals the asking price,
        // so no original price is shown.
        Item.DraftItem draft = new Item.DraftItem();
        draft.setName("Denim Jacket");
        draft.setAskingPrice(5000);
        draft.setMinimumAskingPrice(4000);
        draft.setOriginalPrice(5000);
        Item listed = (Item) Host.await(Application.getObjectGraph().get(ItemsService.class).createItem(draft))[0];
        // Signing in as the other account makes the new item someone else's, so Buy appears for
        // it.
        Host.signIn(server, "bob@example.com", "password2");
        item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", listed.getId()));
        assertEquals(Arrays.asList("$50", "Free shipping", "Buy"), shown(item.findViewById(R.id.activity_item_actionbar)));
    }

    /** Each comment the server holds for the item, as "content: user-name user-id" of its mentions. */
    private List<String> postedMentions(int itemId) throws Exception {
        // Reads the item's comments straight from the server over plain HTTP, so the result is
        // what was posted, not what the app displays.
        JsonArray comments = new JsonParser().parse(new InputStreamReader(
                new URL(server.getEndpoint() + "items/" + itemId + "/comments").openStream(), "UTF-8")).getAsJsonObject().getAsJsonArray("comments");
        List<String> posted = new ArrayList<String>();
        for (JsonElement comment : comments) {
            // Each entry is the content plus a colon, then " name id" for each mention, in server
            // order.
            StringBuilder text = new StringBuilder(comment.getAsJsonObject().get("content").getAsString()).append(":");
            for (JsonElement mention : comment.getAsJsonObject().getAsJsonArray("at_mentions")) {
                text.append(' ').append(mention.getAsJsonObject().get("user_name").getAsString())
                        .append(' ').append(mention.getAsJsonObject().get("user_identifier").getAsString());
            }
            posted.add(text.toString());
        }
        return posted;
    }

    /** The texts shown under a view. */
    private static List<String> shown(Object view) {
        // Collects texts depth-first. The parameter is `Object` so that a `getParent()` result can
        // be passed in directly.
        List<String> texts = new ArrayList<String>();
        // A `TextView` counts only when it is shown and its text is not empty; hidden or blank
        // labels drop out of the expected lists.
        if (view instanceof TextView && ((TextView) view).isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
