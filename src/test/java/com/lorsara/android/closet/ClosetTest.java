/*
 * Robolectric tests of user closets, run against an ApiServer with alice signed in before each
 * test. One test opens bob's closet from his item page and selects each action bar tab in turn.
 * After settling and running frames, it flattens the grid's visible texts with shown(). Another
 * creates 21 listings for alice, opens her profile pane and scrolls the grid to its end so more
 * pages load. shown() walks the view tree depth first, so its lists follow child order.
 */
package com.lorsara.android.closet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.ClosetActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Closets, signed in as alice: bob's opened from his item, alice's own from the pane. */
@RunWith(RobolectricTestRunner.class)
public class ClosetTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Every test here runs signed in as alice.
        Host.signIn(server, "alice@example.com", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The seller's closet shows his listings, loves, followers and followed users; a follower opens hers, on a screen wide enough for four columns. */
    @Test
    @Config(qualifiers = "w720dp")
    public void sellersClosetShowsItsFourSectionsAndOpensAFollower() throws Exception {
        Activity item = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item_id", 4));
        // Tapping the seller view on item 4 opens bob's closet.
        item.findViewById(R.id.frag_item_item_sellerview).performClick();
        Activity closet = Host.follow(item);
        assertTrue(closet instanceof ClosetActivity);
        assertEquals("bob", closet.getTitle().toString());
        ActionBar bar = closet.getActionBar();
        List<String> sections = new ArrayList<String>();
        // Each tab is selected, its data settled and the grid laid out before its texts are read.
        // The loop leaves the last tab, Following, selected.
        for (int i = 0; i < bar.getTabCount(); i++) {
            bar.getTabAt(i).select();
            Host.settle();
            frame();
            sections.add(bar.getTabAt(i).getText() + ": " + shown(closet.findViewById(R.id.closetGrid)));
        }
        assertEquals(Arrays.asList(
                "Listings: [@bob, Bob Baker, NWT, Floral Midi Dress, $65, $140, Suede Heels, $74, $220, Canvas Tote, $25, $60]",
                "Loves: [@bob, Bob Baker, FLIPPED, Cashmere Crew Sweater, $155, $420, Silk Wrap Blouse, $45, $120]",
                "Followers: [@bob, Bob Baker, alice, Alice Archer]",
                "Following: [@bob, Bob Baker, alice, Alice Archer]"), sections);

        GridView grid = (GridView) closet.findViewById(R.id.closetGrid);
        // The w720dp qualifier gives a screen wide enough for four columns.
        assertEquals(4, grid.getNumColumns());
        // Child 4 of the Following grid is the cell that opens alice's closet.
        Host.tap(grid, grid.getChildAt(4));
        Activity follower = Host.follow(closet);
        assertTrue(follower instanceof ClosetActivity);
        assertEquals("alice", follower.getTitle().toString());
        assertTrue(shown(follower.findViewById(R.id.closetGrid)).containsAll(Arrays.asList("@alice", "+ List an item", "Leather Ankle Boots")));
    }

    /** Her own listings page in as she scrolls, after the cell for a new listing; the last page ends the loading. */
    @Test
    public void ownListingsPageInOnScrollAfterTheNewListingCell() throws Exception {
        // Creates 21 listings, one more than a first page of 20. The second slot of each awaited
        // result must be null.
        for (int i = 1; i <= 21; i++) {
            Item.DraftItem draft = new Item.DraftItem();
            draft.setName("Linen Scarf " + i);
            draft.setAskingPrice(1000);
            assertNull(Host.await(Application.getObjectGraph().get(ItemsService.class).createItem(draft))[1]);
        }
        Activity pane = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.PROFILE));
        GridView grid = (GridView) pane.findViewById(R.id.closetGrid);
        assertEquals(Arrays.asList("@alice", "Alice Archer", "+ List an item", "Linen Scarf 21", "$10"), shown(grid));
        // Two entries ahead of the new-listing cell, that cell, and a first page of 20 listings.
        assertEquals(2 + 1 + 20, grid.getAdapter().getCount());

        // Selecting the last entry scrolls to the end, which loads the next page. That page adds
        // three listings for 23 in all, so alice had two before these 21.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        frame();
        Host.settle();
        assertEquals(2 + 1 + 23, grid.getAdapter().getCount());
        // Scrolling to the end again adds nothing, because the last page ended the loading.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        frame();
        Host.settle();
        assertEquals(2 + 1 + 23, grid.getAdapter().getCount());
        assertTrue(shown(grid).contains("Silk Wrap Blouse"));

        // Scrolls back so that child 2 is again position 2, the new-listing cell.
        grid.setSelection(0);
        frame();
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(Host.follow(pane) instanceof NewListingActivity);
    }

    /** A closet for a user the server does not know says so and stays empty. */
    @Test
    public void unknownUsersClosetSaysSo() throws Exception {
        // User 99 is unknown to the server.
        Activity closet = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ClosetActivity.class).putExtra("user_id", 99));
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        // A closet that failed to load gets no tabs.
        assertEquals(0, closet.getActionBar().getTabCount());
    }

    /** Lets the next frames run, which lay the grid out. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts shown under a view. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<String>();
        // isShown is false when the view or any ancestor is hidden, so texts in hidden views are
        // skipped. Empty texts are skipped too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked in index order, and each one's texts are added before the next
            // sibling's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
