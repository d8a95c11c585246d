/*
 * Robolectric tests drive the shop's tabs, search and filter against an ApiServer started and
 * signed in as alice before each test and stopped after it, with SystemSearchShadow configured.
 * Items are listed through the app's ItemsService, screens are reached through Host.launch and
 * Host.follow, and the filter is run through pick and apply: pick taps a row in whichever filter
 * list is present, and apply hands the filter's result back to the collection through its shadow.
 * shown gathers the visible non-empty texts under a view in depth-first order, so the expected
 * lists follow layout order. Most steps first idle the main looper for 100 ms so menus and lists
 * are built, then call Host.settle after anything that reaches the server.
 */
package com.lorsara.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.adapter.ItemsAdapter;
import com.lorsara.android.adapter.RemoteAdapter;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.ItemCollectionActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.shop.SearchResultsActivity;
import com.lorsara.android.ui.shop.filter.FilterActivity;
import com.lorsara.android.util.IncrementalStoreClient;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop's collections, search and filter, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemSearchShadow.class)
public class ShopTest {
    /**
     * Replaced in setUp for every test and stopped in tearDown.
     */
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

    /** Tabs show their collections row by row; pulling down reloads, scrolling to the end brings the next page. */
    @Test
    public void shopTabsShowCollectionsReloadAndPage() throws Exception {
        // The shop_all collection holds 9 items before anything is listed (see
        // filterNarrowsTheCollectionAndClearStartsOver). Nine plus these twelve make 21, one more
        // than the 20 the grid first shows, so a further page exists.
        for (int i = 1; i <= 12; i++) {
            list("Linen Scarf " + i);
        }
        Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.SHOP));
        ActionBar bar = shop.getActionBar();
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            tabs.add(bar.getTabAt(i).getText().toString());
        }
        // Tabs are read in action bar order.
        assertEquals(Arrays.asList("Shop All", "Sale", "Shoes", "Under $50"), tabs);

        GridView grid = grid(shop);
        assertEquals(20, grid.getAdapter().getCount());
        // Selecting the last position, 19, starts the next page. The 100 ms idle lets the scroll
        // be handled, and settling waits for the load that brings the count to 21.
        grid.setSelection(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
        assertEquals(21, grid.getAdapter().getCount());

        // Wool Beret is listed after the grid loaded, so only a reload can show it.
        list("Wool Beret");
        grid.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The grid is scrolled back to the top, and the grid's grandparent, the view that takes
        // the pull, receives the drag.
        pullDown((View) grid.getParent().getParent());
        // Prices are in cents: Wool Beret's 1200 shows as $12, and its missing original price
        // shows nothing. Linen Scarf 12 shows $10 and $30, from 1000 and 3000.
        assertEquals("[Wool Beret, $12, Linen Scarf 12, $10, $30]", shown(grid(shop)).subList(0, 5).toString());

        // The second tab, Sale, shows items other than those listed here; "SALE" follows the
        // prices of some of them.
        bar.getTabAt(1).select();
        Host.settle();
        assertEquals(Arrays.asList("Canvas Tote", "$25", "$60", "Silk Wrap Blouse", "$45", "$120",
                "SALE", "Beaded Clutch", "$52", "$180", "SALE", "Leather Ankle Boots", "$89", "$250"), shown(grid(shop)));
    }

    /** A query sent from the search view lists the matching items and comes back as a suggestion; no match says so. */
    @Test
    public void searchViewListsMatchesAndSuggestsRecentQueries() throws Exception {
        // search returns the screen the search view opened, and its title is the query.
        Activity results = search("silk");
        assertTrue(results instanceof SearchResultsActivity);
        assertEquals("silk", results.getTitle().toString());
        assertEquals(Arrays.asList("Silk Wrap Blouse", "$45", "$120"), shown(grid(results)));

        Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.SHOP));
        // The system shows the window, which the suggestions list waits for.
        ReflectionHelpers.callInstanceMethod(shop.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Passing false to setQuery only types the text without sending it, which is what makes
        // the suggestions run.
        SearchView search = searchView(shop);
        search.setQuery("si", false);
        AutoCompleteTextView field = find(search, AutoCompleteTextView.class);
        // Polls for up to 40 rounds of 50 ms, about two seconds, until the field's adapter has
        // rows. Each idle runs what was posted back to the main looper.
        for (int i = 0; i < 40 && field.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first suggestion row's text column holds "silk", the query sent earlier in this
        // test.
        Cursor suggestion = (Cursor) field.getAdapter().getItem(0);
        assertEquals("silk", suggestion.getString(suggestion.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));

        // The ACTION_SEARCH intent is built by hand with "zebra", which matches nothing, so only
        // the empty-collection text is shown.
        results = Host.launch(new Intent(Intent.ACTION_SEARCH).setClass(shop, SearchResultsActivity.class)
                .putExtra(SearchManager.QUERY, "zebra"));
        assertEquals(Arrays.asList("Nothing to see here yet"), shown(results.findViewById(R.id.collectionView)));
    }

    /** Size, price and sorting picked in the filter narrow the collection; a new pick after Clear replaces them. */
    @Test
    public void filterNarrowsTheCollectionAndClearStartsOver() throws Exception {
        // A collection with only a slug set fixes no filter, and shop_all starts with 9 items.
        HomeCollection all = new HomeCollection();
        all.setSlug("shop_all");
        Activity collection = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ItemCollectionActivity.class)
                .putExtra("collection", all));
        assertEquals(9, grid(collection).getAdapter().getCount());

        // Collections open the filter from menu_filter; search results use filterActionBarItem
        // (see searchResultsFilterKeepsItsPriceAndSortRows).
        Activity filter = openFilter(collection, R.id.menu_filter);
        pick(filter, "SIZE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Every Button under the size panel's list is checked, and only the one labelled "S" is
        // tapped.
        for (Button size : find(filter.findViewById(R.id.listview), Button.class, new ArrayList<Button>())) {
            if (size.getText().toString().equals("S")) {
                size.performClick();
            }
        }
        // Apply inside a panel returns to the top list with S kept, as the assertion below shows.
        // Only Apply on the top list finishes the filter (see apply).
        filter.findViewById(R.id.apply_button).performClick();
        Host.settle();
        pick(filter, "PRICE");
        pick(filter, "$0 - $50");
        pick(filter, "SORT");
        pick(filter, "Price: High to Low");
        // The top list puts each heading followed by its current pick; CATEGORY and BRAND have no
        // pick.
        assertEquals(Arrays.asList("SIZE", "S", "PRICE", "$0 - $50", "SORT", "Price: High to Low", "CATEGORY", "BRAND"),
                shown(filter.findViewById(R.id.listview)));
        // Size S, at most $50, sorted high to low leaves only Silk Wrap Blouse.
        apply(collection, filter);
        assertEquals(Arrays.asList("Silk Wrap Blouse", "$45", "$120"), shown(grid(collection)));

        filter = openFilter(collection, R.id.menu_filter);
        pick(filter, "BRAND");
        pick(filter, "Northwind");
        // Clear on the top list drops every pick, size S and the price and sort included, not only
        // Northwind.
        filter.findViewById(R.id.clear_button).performClick();
        Host.settle();
        assertEquals(Arrays.asList("SIZE", "PRICE", "SORT", "CATEGORY", "BRAND"), shown(filter.findViewById(R.id.listview)));
        // After Clear, only Kestrel applies, so three items show, sorted by the collection's own
        // order.
        pick(filter, "BRAND");
        pick(filter, "Kestrel");
        apply(collection, filter);
        assertEquals(Arrays.asList("Striped Cotton Tee", "$18", "$40", "SALE", "Leather Ankle Boots", "$89", "$250",
                "Suede Heels", "$74", "$220"), shown(grid(collection)));
    }

    /** Search results filter by price and sort; opened again, the filter still offers both with the picks, and a new price applies. */
    @Test
    public void searchResultsFilterKeepsItsPriceAndSortRows() throws Exception {
        Activity results = search("black");
        Activity filter = openFilter(results, R.id.filterActionBarItem);
        pick(filter, "PRICE");
        pick(filter, "$50 - $100");
        pick(filter, "SORT");
        pick(filter, "Price: Low to High");
        apply(results, filter);
        // $50 - $100, low to high, puts Suede Heels ($74) before Leather Ankle Boots ($89).
        assertEquals(Arrays.asList("Suede Heels", "$74", "$220", "SALE", "Leather Ankle Boots", "$89", "$250"), shown(grid(results)));

        // The reopened filter shows the applied price and sort under their headings.
        filter = openFilter(results, R.id.filterActionBarItem);
        assertEquals(Arrays.asList("SIZE", "PRICE", "$50 - $100", "SORT", "Price: Low to High", "CATEGORY", "BRAND"),
                shown(filter.findViewById(R.id.listview)));
        // The new price replaces $50 - $100, so only the $320 gown is left.
        pick(filter, "PRICE");
        pick(filter, "min $250");
        apply(results, filter);
        assertEquals(Arrays.asList("Satin Evening Gown", "$320", "$900"), shown(grid(results)));
    }

    /**
     * A filter the collection fixes is not offered again; fixed types offer their subtypes instead. Clear on a panel
     * clears only that panel's pick, and the picked type becomes the screen's title.
     */
    @Test
    public void filterOffersWhatTheCollectionLeavesOpen() throws Exception {
        HomeCollection under50 = new HomeCollection();
        under50.setSlug("under_50");
        // The fixed sorting and pricing make the filter leave out SORT and PRICE, leaving three
        // headings.
        under50.setSorting("price_low_high");
        under50.setPricingIds(new ArrayList<Integer>(Arrays.asList(1)));
        Activity filter = Host.launch(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("collection", under50));
        assertEquals(Arrays.asList("SIZE", "CATEGORY", "BRAND"), shown(filter.findViewById(R.id.listview)));
        pick(filter, "CATEGORY");
        // With no type fixed, CATEGORY offers the top-level types.
        assertEquals(Arrays.asList("Tops", "Dresses", "Shoes", "Bags"), shown(filter.findViewById(R.id.expListView)));

        HomeCollection dresses = new HomeCollection();
        dresses.setSlug("shop_all");
        // Fixing type 2 makes CATEGORY offer Dresses' subtypes, and the brand_ids extra shows
        // Aurelie under BRAND.
        dresses.setTypeIds(new ArrayList<Integer>(Arrays.asList(2)));
        filter = Host.launch(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("collection", dresses).putIntegerArrayListExtra("brand_ids", new ArrayList<Integer>(Arrays.asList(4))));
        assertEquals(Arrays.asList("SIZE", "PRICE", "SORT", "CATEGORY", "BRAND", "Aurelie"), shown(filter.findViewById(R.id.listview)));
        pick(filter, "CATEGORY");
        assertEquals(Arrays.asList("Casual Dresses", "Evening Dresses"), shown(filter.findViewById(R.id.expListView)));
        pick(filter, "Evening Dresses");
        pick(filter, "PRICE");
        pick(filter, "min $250");
        // PRICE is reopened so that Clear acts on the price panel only: min $250 goes, while
        // Evening Dresses and Aurelie stay.
        pick(filter, "PRICE");
        filter.findViewById(R.id.clear_button).performClick();
        filter.findViewById(R.id.apply_button).performClick();
        Host.settle();
        assertEquals(Arrays.asList("SIZE", "PRICE", "SORT", "CATEGORY", "Evening Dresses", "BRAND", "Aurelie"),
                shown(filter.findViewById(R.id.listview)));
        filter.findViewById(R.id.apply_button).performClick();
        // The result carries 22 for Evening Dresses, no pricing ids (the extra is null) and the
        // brand id 4 it was given.
        assertEquals("[22] null [4]", shadowOf(filter).getResultIntent().getIntegerArrayListExtra("type_ids") + " "
                + shadowOf(filter).getResultIntent().getIntegerArrayListExtra("pricing_ids") + " "
                + shadowOf(filter).getResultIntent().getIntegerArrayListExtra("brand_ids"));

        HomeCollection open = new HomeCollection();
        open.setSlug("shop_all");
        filter = Host.launch(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("collection", open));
        pick(filter, "CATEGORY");
        ExpandableListView types = (ExpandableListView) filter.findViewById(R.id.expListView);
        // Group 2 is Shoes, the third top-level type, and it is expanded so that Boots becomes a
        // row pick can find.
        types.expandGroup(2);
        Host.settle();
        pick(filter, "Boots");
        filter.findViewById(R.id.apply_button).performClick();
        // Applying the top list sets the screen title to the picked type.
        assertEquals("Boots", filter.getTitle().toString());

        // A picked type that item properties no longer know is left out of the summary.
        filter = Host.launch(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("collection", open)
                .putIntegerArrayListExtra("type_ids", new ArrayList<Integer>(Arrays.asList(99))));
        // Type 99 does not stop the CATEGORY heading from showing.
        assertTrue(shown(filter.findViewById(R.id.listview)).contains("CATEGORY"));
    }

    /** A page that fails to load leaves paging open: the next load asks the server again. */
    @Test
    public void failedPageLoadLetsTheNextOneRun() {
        // Holds each completion listener that loadPage receives, in call order.
        final List<IncrementalStoreClient$CompletionListener<Item>> loads = new ArrayList<IncrementalStoreClient$CompletionListener<Item>>();
        ItemsAdapter adapter = new ItemsAdapter();
        // The client only records load requests: its count is 0, it always allows more, and it
        // ignores the notify calls.
        adapter.setClient(new IncrementalStoreClient<Item>() {
            public long countRemote(RemoteAdapter<Item> caller) {
                return 0;
            }

            public void loadPage(RemoteAdapter<Item> caller, com.lorsara.android.api.response.Cursor cursor, int count,
                    IncrementalStoreClient$CompletionListener<Item> listener) {
                loads.add(listener);
            }

            public void notifyLoadFinished(RemoteAdapter<Item> caller, com.lorsara.android.api.response.Cursor cursor, Throwable throwable) {
            }

            public boolean canLoadMore(RemoteAdapter<Item> caller, com.lorsara.android.api.response.Cursor cursor) {
                return true;
            }

            public void notifyLoadStarted(RemoteAdapter<Item> caller, com.lorsara.android.api.response.Cursor cursor) {
            }
        });
        // The first load is failed through its own listener; if the failure left paging blocked,
        // the second loadItems would not reach loadPage and the size would stay 1.
        adapter.loadItems(true);
        loads.get(0).onFailure(new java.io.IOException("offline"));
        adapter.loadItems(false);
        assertEquals(2, loads.size());
    }

    /** Lists an item of alice's through the app's own service. */
    private static void list(String name) throws Exception {
        Item.DraftItem draft = new Item.DraftItem();
        draft.setName(name);
        // Prices are in cents: Wool items ask 1200 with no original price, and all others ask 1000
        // against an original of 3000.
        draft.setAskingPrice(name.startsWith("Wool") ? 1200 : 1000);
        draft.setOriginalPrice(name.startsWith("Wool") ? null : 3000);
        // Element 1 of what Host.await returns must be null for the listing to pass.
        assertNull(Host.await(Application.getObjectGraph().get(ItemsService.class).createItem(draft))[1]);
    }

    private static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.gridview);
    }

    private static SearchView searchView(Activity activity) {
        // The idle lets the options menu be built before menu_search is looked up; the item must
        // be visible before it is expanded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search);
        assertTrue(item.isVisible());
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /** Sends the query from the shop's search view and returns the screen it opens. */
    private static Activity search(String query) throws Exception {
        Activity shop = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class)
                .putExtra("section", PaneNavigator.Section.SHOP));
        // Passing true sends the query, which starts the results screen that Host.follow returns.
        searchView(shop).setQuery(query, true);
        return Host.follow(shop);
    }

    private static Activity openFilter(Activity collection, int menuItem) throws Exception {
        // The menu is built during the idle; clicking the item starts FilterActivity, which follow
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(collection).clickMenuItem(menuItem);
        return Host.follow(collection);
    }

    /** Taps the row showing the text in the filter's current panel. */
    private static void pick(Activity filter, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tries the top list, the category list and the brand list in that order; a list the
        // current panel lacks is null and is skipped.
        for (int id : new int[] {R.id.listview, R.id.expListView, R.id.brand_list}) {
            ListView list = (ListView) filter.findViewById(id);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (shown(list.getChildAt(i)).contains(text)) {
                    // Child i is only a visible row, so the first visible position is added to
                    // turn it into an adapter position for the click.
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getAdapter().getItemId(position));
                    Host.settle();
                    return;
                }
            }
        }
        // Fails the test when no visible row in any list contains the text.
        throw new AssertionError("no row " + text);
    }

    /** Applies the filter and hands its result back to the collection, as the system does when it finishes. */
    private static void apply(Activity collection, Activity filter) throws Exception {
        filter.findViewById(R.id.apply_button).performClick();
        // Apply on the top list must finish the filter; inside a panel it does not (see
        // filterNarrowsTheCollectionAndClearStartsOver).
        assertTrue(filter.isFinishing());
        // The filter's result code and intent are delivered to the collection as the result of the
        // filter's own launch intent.
        shadowOf(collection).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Host.settle();
    }

    private static void pullDown(View refreshable) throws Exception {
        long time = SystemClock.uptimeMillis();
        // Down at y 50, then moves from 60 to 450 in 30-pixel steps, with each event's time rising
        // by its y, then up at 450 after 500 ms. That is a 400-pixel drag down at x 100.
        refreshable.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 450; y += 30) {
            refreshable.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refreshable.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        Host.settle();
    }

    /** The texts shown under a view. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<String>();
        for (TextView text : find(view, TextView.class, new ArrayList<TextView>())) {
            // Hidden views and empty texts are left out, so rows collapsed or not shown do not
            // appear.
            if (text.isShown() && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static <T> T find(View view, Class<T> type) {
        // The first match in depth-first order, the view itself before its children, or null if
        // none matches.
        List<T> found = find(view, type, new ArrayList<T>());
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> find(View view, Class<T> type, List<T> found) {
        // The view is tested before its children, so parents come before their descendants in the
        // list.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
