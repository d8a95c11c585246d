/*
 * Drives the deep link helper in two ways. The first launches MainActivity with a link and checks
 * which screen, section fragment and text appear. The second calls DeepLinkHelper directly to see
 * which links it accepts and where route sends them. Each test starts the stub ApiServer and signs
 * in a stub account first, and stops the server afterwards, so the screens fill from stub data. A
 * null action stands for a link from the app's own push, and ACTION_VIEW for a link from outside.
 */
package com.lorsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsara.android.ui.MainActivity;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.ClosetActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.lorsara.android.ui.activity.ItemCollectionActivity;
import com.lorsara.android.ui.checkout.CheckoutFragment;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator.Section;
import com.lorsara.android.ui.fragment.HomeFragment;
import com.lorsara.android.ui.shop.ShopFragment;
import com.lorsara.android.util.DeepLinkHelper;
import com.lorsara.android.util.DeepLinkHelper$NavigationHandler;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** lorsara:// links given to MainActivity, from outside (ACTION_VIEW) or from the app's own pushes. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, "alice@example.com", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity open(String link, String action) throws Exception {
        // The class is set explicitly, so the intent reaches MainActivity whatever its action and
        // data.
        return Host.launch(new Intent(action, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Depth-first, appending each TextView's text followed by "|". Views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private static String texts(View view) {
        StringBuilder found = new StringBuilder();
        if (view instanceof TextView) {
            found.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found.toString();
    }

    private static void assertOpens(String link, String action, Class<?> screen, Class<?> section, String text) throws Exception {
        Activity activity = open(link, action);
        // The link is the failure message, so a failing assertion names which link opened the
        // wrong screen.
        assertEquals(link, screen, activity.getClass());
        // Standalone activities pass null here because they have no section fragment to check.
        if (section != null) {
            assertEquals(link, section, activity.getFragmentManager().findFragmentById(R.id.content_container).getClass());
        }
        // The check is a substring match over all texts joined together, so one visible label
        // containing the text is enough.
        assertTrue(link + " shows " + text, texts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void linksOpenWhatTheyName() throws Exception {
        assertOpens("lorsara://items/3", Intent.ACTION_VIEW, ItemActivity.class, null, "Floral Midi Dress");
        assertOpens("lorsara://users/2", Intent.ACTION_VIEW, ClosetActivity.class, null, "@bob");
        // A slug after the id still resolves to user 2.
        assertOpens("lorsara://users/2-bob", Intent.ACTION_VIEW, ClosetActivity.class, null, "@bob");
        assertOpens("lorsara://brand/1", Intent.ACTION_VIEW, ItemCollectionActivity.class, null, "Silk Wrap Blouse");
        assertOpens("lorsara://category/3", Intent.ACTION_VIEW, ItemCollectionActivity.class, null, "Suede Heels");
        assertOpens("lorsara://sale", Intent.ACTION_VIEW, ItemCollectionActivity.class, null, "Leather Ankle Boots");
        assertOpens("lorsara://shop", Intent.ACTION_VIEW, PaneActivity.class, ShopFragment.class, "Striped Cotton Tee");
        // A section link is followed from a push, and from outside the app it opens home.
        assertOpens("lorsara://cart", null, PaneActivity.class, CheckoutFragment.class, "100 Market St");
        assertOpens("lorsara://cart", Intent.ACTION_VIEW, PaneActivity.class, HomeFragment.class, "Featured closets");
    }

    @Test
    public void isHandledLinkAcceptsItsHostsAndTakesSectionsOnlyFromTheApp() {
        // Entity hosts with an id are accepted even from outside the app (false).
        for (String link : new String[] {"items/3", "users/2", "brand/1", "designer/1", "category/1", "sale", "shop"}) {
            assertTrue(link, DeepLinkHelper.isHandledLink(Uri.parse("lorsara://" + link), false));
        }
        // Section hosts are accepted only when the link comes from the app (true).
        for (String link : new String[] {"feed", "closet", "cart", "news", "notifications", "messages", "invite", "dashboard", "sell", "items/new"}) {
            assertTrue(link, DeepLinkHelper.isHandledLink(Uri.parse("lorsara://" + link), true));
            assertTrue(link, !DeepLinkHelper.isHandledLink(Uri.parse("lorsara://" + link), false));
        }
        // Entity hosts without an id, and the unlisted search host, are rejected even from the
        // app.
        for (String link : new String[] {"items", "users", "brand", "category", "search/1"}) {
            assertTrue(link, !DeepLinkHelper.isHandledLink(Uri.parse("lorsara://" + link), true));
        }
    }

    @Test
    public void routeSendsEachHostToItsScreenOrSection() throws Exception {
        // A pushed shop link gives a live BaseActivity to route from.
        BaseActivity pane = (BaseActivity) open("lorsara://shop", null);
        DeepLinkHelper helper = Application.getObjectGraph().get(DeepLinkHelper.class);
        final List<String> handled = new ArrayList<String>();
        DeepLinkHelper$NavigationHandler handler = new DeepLinkHelper$NavigationHandler() {
            @Override
            public void handleSection(Section section) {
                handled.add(section.name());
            }

            @Override
            public void handleIntent(Intent intent) {
                // Records the class name after its last dot plus the "page" extra, which prints
                // "null" when absent.
                handled.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getSerializableExtra("page"));
            }
        };
        for (String link : new String[] {"items/new", "feed", "closet", "cart", "news", "notifications", "notifications/5",
                "dashboard", "dashboard/sales", "dashboard/purchases", "sell"}) {
            helper.route(Uri.parse("lorsara://" + link), pane, handler);
        }
        // The eleven links record ten entries, in the order routed.
        assertEquals("[SELL, FEED, PROFILE, CART, NOTIFICATIONS, NOTIFICATIONS, AccountActivity null,"
                + " AccountWebActivity SALES, AccountWebActivity PURCHASES, SELL]", handled.toString());

        // Item links go to neither callback: they start ItemActivity on the pane, with the id 12
        // taken from before the slug.
        helper.route(Uri.parse("lorsara://items/12-silk-wrap-blouse"), pane, handler);
        Intent item = shadowOf(pane).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(12, item.getIntExtra("item_id", 0));
        helper.route(Uri.parse("lorsara://sale"), pane, handler);
        assertEquals("sale", ((com.lorsara.android.api.resource.HomeCollection) shadowOf(pane).getNextStartedActivity()
                .getParcelableExtra("collection")).getSlug());
        // Checks that no other started activity is still queued.
        assertNull(shadowOf(pane).getNextStartedActivity());
    }
}
