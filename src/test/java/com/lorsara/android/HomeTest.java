/*
 * Launches MainActivity for a signed-in stub account against the stub ApiServer. It then reads
 * what the home pane and the navigation drawer show through a recursive view walk. The walk
 * collects visible texts or image URL tails. The home test compares these with the stub data. The
 * drawer test opens the drawer through its action bar toggle, advancing the main looper frame by
 * frame, and then clicks each section row.
 */
package com.lorsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.lorsara.android.ui.MainActivity;
import com.lorsara.android.ui.fragment.ClosetFragment;
import com.lorsara.android.ui.fragment.HomeFragment;
import com.lorsara.android.ui.fragment.SellLandingFragment;
import com.lorsara.android.ui.profile.AccountFragment;
import com.lorsara.android.ui.shop.ShopFragment;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pane a signed-in user lands on: home filled from the server, and the drawer's sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ApiServer server;
    private Activity pane;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, "alice@example.com", "password1");
        // Each test gets a fresh pane, so a drawer click in one test cannot affect the home
        // assertions of another.
        pane = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The texts (or, with images, the image urls) shown under a view. */
    private static List<String> shown(View view, boolean images) {
        List<String> found = new ArrayList<String>();
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty texts are skipped. In image mode a TextView adds nothing, because it is not a
            // ViewGroup.
            if (!images && view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add(((TextView) view).getText().toString());
            } else if (images && view instanceof NetworkImageView && ((NetworkImageView) view).getImageURL() != null) {
                // Keeps only the part after "/images/", e.g. ".../images/401/640.png" becomes
                // "401/640.png".
                found.add(((NetworkImageView) view).getImageURL().replaceAll(".*/images/", ""));
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(shown(((ViewGroup) view).getChildAt(i), images));
                }
            }
        }
        return found;
    }

    private View view(int id) {
        return pane.findViewById(id);
    }

    /** Draws the window frame by frame for a second, as the device does while the drawer slides. */
    private void drawFrames() {
        // A 1x1 bitmap is enough, because the canvas only exists to drive draw passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            // Sixty steps of 16 ms advance the clock by 960 ms, idling before each draw so
            // scheduled animation steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pane.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void homeShowsTheServersCalloutModulesItemsAndFeaturedClosets() throws Exception {
        assertTrue(pane.getFragmentManager().findFragmentById(R.id.content_container) instanceof HomeFragment);
        TextView callout = (TextView) view(R.id.callout_text_view);
        assertEquals("Shop the sale collection for up to 70% off original prices.", callout.getText().toString());
        // The callout background is expected to be this exact opaque colour from the server.
        assertEquals(0xFF2E86C1, ((ColorDrawable) callout.getBackground()).getColor());

        assertEquals(1, ((ViewPager) view(R.id.hero_units_view_pager)).getAdapter().getCount());
        assertEquals("[401/640.png]", shown(view(R.id.hero_units_view_pager), true).toString());
        assertEquals(4, ((AdapterView<?>) view(R.id.popular_categories_list_view)).getAdapter().getCount());
        // Only the first two category images are fixed; the remaining two may be any URLs.
        assertTrue(shown(view(R.id.popular_categories_list_view), true).toString().startsWith("[411/300.png, 412/300.png"));
        assertEquals("421/640.png", shown(view(R.id.marketing_spot_image_view), true).get(0));

        assertEquals(5, ((AdapterView<?>) view(R.id.items_list_view)).getAdapter().getCount());
        assertEquals("Striped Cotton Tee", shown(view(R.id.items_list_view), false).get(0));

        ViewPager closets = (ViewPager) view(R.id.featured_closets_view_pager);
        assertEquals(2, closets.getAdapter().getCount());
        // containsAll makes the check independent of the order the closet pages are laid out.
        assertTrue(shown(closets, false).containsAll(Arrays.asList("Alice A.", "San Francisco, CA", "Carol C.")));
    }

    @Test
    public void drawerShowsShopSellProfileAndAccount() throws Exception {
        ListView drawer = (ListView) view(R.id.left_drawer);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < drawer.getCount(); i++) {
            // Each row is built fresh with a null convertView, so no recycled row leaks text from
            // another position.
            rows.addAll(shown(drawer.getAdapter().getView(i, null, drawer), false));
        }
        assertEquals("[Shop, Sell, Profile, Account]", rows.toString());
        // Each entry holds a drawer position, the fragment class expected in the content
        // container, and a text it must show. Positions skip 2.
        Object[][] sections = {
                {0, ShopFragment.class, "Striped Cotton Tee"},
                {1, SellLandingFragment.class, "Why full service"},
                {3, ClosetFragment.class, "@alice"},
                {4, AccountFragment.class, "Log out"}};
        DrawerLayout layout = (DrawerLayout) view(R.id.drawerLayout);
        // The drawer toggle shows in the action bar, named for what it does, and a tap on it opens the drawer.
        ArrayList<View> toggles = new ArrayList<View>();
        // The toggle is found by its content description, so the test also checks that it is
        // labelled with the open_drawer string.
        pane.getWindow().getDecorView().findViewsWithText(toggles, pane.getString(R.string.open_drawer), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View up = toggles.get(0);
        assertTrue(up.isShown());
        assertFalse(layout.isDrawerOpen(Gravity.LEFT));
        Host.tap(pane.getWindow().getDecorView(), up);
        // Without the frames the slide would not finish and isDrawerOpen would still be false.
        drawFrames();
        assertTrue(layout.isDrawerOpen(Gravity.LEFT));
        for (Object[] section : sections) {
            // Reopened before each click so every row is clicked from the same open drawer state.
            layout.openDrawer(Gravity.LEFT);
            shadowOf(drawer).performItemClick((Integer) section[0]);
            // Called before the content container is read, so the assertions see the section the
            // click chose.
            Host.settle();
            assertEquals(section[1], pane.getFragmentManager().findFragmentById(R.id.content_container).getClass());
            // The empty string concatenation turns the expected text into the failure message.
            assertTrue(section[2] + "", shown(view(R.id.content_container), false).contains(section[2]));
        }
    }
}
