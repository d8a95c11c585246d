/*
 * Checks rules shared by the API layer, using an ApiClient built on the lazily loaded application
 * and an API server that Host starts for each test. Most tests feed JSON strings to the client's
 * Gson and inspect the models it builds: dates, ResourceMap merging, primary addresses, size order
 * and price labels. Two tests make real calls through services. They use Host.await, which runs
 * the main looper until the Observable completes or fails, then read the last value at index 0 or
 * the error at index 1.
 */
package com.lorsara.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.Pricing;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.Size;
import com.lorsara.android.api.response.AddressesResponse;
import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.api.service.AuthorizationsService;
import com.lorsara.android.api.service.UserService;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedString;

/** The rules under every service: JSON dates, refused requests, the shared ResourceMap, addresses, pages, price labels. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApiTest {
    private ApiServer server;
    private ApiClient client;
    private Gson gson;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        client = new ApiClient((Application) RuntimeEnvironment.getApplication());
        // The tests parse with the client's own Gson, so they go through the same adapters the
        // client uses.
        gson = client.getGson();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void datesKeepTheirColonOffsetAndAnUnreadableDateIsNull() {
        // +02:00 puts 10:00 local at 08:00 UTC, and the Date must hold that instant; the
        // unreadable "soon" gives null instead of throwing.
        assertEquals(OffsetDateTime.parse("2015-03-04T10:00:00+02:00").toInstant().toEpochMilli(),
                gson.fromJson("\"2015-03-04T10:00:00+02:00\"", Date.class).getTime());
        assertNull(gson.fromJson("\"soon\"", Date.class));
    }

    @Test
    public void refusedRequestCarriesTheServersMessageAndOtherFailuresStayRaw() throws Exception {
        // Index 1 of await's result is the error: a reset for an unknown e-mail is refused with
        // status 404 and the server's message.
        LorsaraException refused = (LorsaraException) Host.await(new AuthorizationsService(client).resetPassword("nobody@example.com"))[1];
        assertEquals("No account was found for that e-mail address", refused.getMessage());
        assertEquals(404, refused.getStatusCode());

        // A 500 whose body {} carries no message, and a network failure, both come back from
        // handleError as the very same object, not wrapped.
        Response response = new Response("http://host/api/items", 500, "Server Error", Collections.<Header>emptyList(), new TypedString("{}"));
        RetrofitError noMessage = RetrofitError.httpError(response.getUrl(), response, new GsonConverter(gson), null);
        assertSame(noMessage, new ApiErrorHandler().handleError(noMessage));
        RetrofitError offline = RetrofitError.networkError("http://host/api/items", new IOException("offline"));
        assertSame(offline, new ApiErrorHandler().handleError(offline));
    }

    @Test
    public void resourceMapKeepsTheLatestOfEachIdAndSkipsUnknownIds() {
        ResourceMap map = new ResourceMap();
        // Id 3 appears twice, and the later "Coat" replaces "old". Adding null afterwards is
        // accepted and changes nothing.
        List<Item> items = Arrays.asList(gson.fromJson("[{\"id\":3,\"name\":\"old\"},{\"id\":9,\"name\":\"Boots\"},{\"id\":3,\"name\":\"Coat\"}]", Item[].class));
        map.addItems(items);
        map.addItems(null);
        List<String> names = new ArrayList<String>();
        // Looking up 9, null, 4 and 3 skips the null and the unknown 4, so "Boots" and "Coat" come
        // back in request order.
        for (Item item : map.getItems(Arrays.asList(9, null, 4, 3))) {
            names.add(item.getName());
        }
        assertEquals(Arrays.asList("Boots", "Coat"), names);
        assertNull(map.getItem(null));
    }

    @Test
    public void primaryAddressIsTheOneNamedForItsType() {
        // There are two shipping addresses; primary_address_ids names 3 for shipping and 2 for
        // billing. CONSIGNMENT and UNKNOWN have no entry, so they get null.
        AddressesResponse response = gson.fromJson("{\"addresses\":[{\"id\":1,\"type\":\"shipping\"},{\"id\":2,\"type\":\"billing\"},"
                + "{\"id\":3,\"type\":\"shipping\"}],\"primary_address_ids\":{\"shipping\":3,\"billing\":2,\"gift\":1}}", AddressesResponse.class);
        AddressesCollection addresses = new AddressesCollection(response.getResources(), response.getPrimaryAddressIds());
        assertEquals(3, addresses.getPrimaryAddress(Address.Type.SHIPPING).getId());
        assertEquals(2, addresses.getPrimaryAddress(Address.Type.BILLING).getId());
        assertNull(addresses.getPrimaryAddress(Address.Type.CONSIGNMENT));
        assertNull(addresses.getPrimaryAddress(Address.Type.UNKNOWN));
    }

    @Test
    public void pagesFollowTheAfterCursorUntilItIsNull() throws Exception {
        UserService users = new UserService(client, new ResourceMap());
        // A page size of 20 fetches user 2's listed items in one page, and that page has no after
        // cursor.
        PaginatedResponse<?> all = (PaginatedResponse<?>) Host.await(users.fetchListedItems(2, null, 20))[0];
        assertNull(all.getAfterCursor());
        List<Integer> paged = new ArrayList<Integer>();
        Cursor after = null;
        // Pages of one item: only the first has no before cursor. The loop stops once after is
        // null, or once it holds one more id than the full list, so a cursor that never ends
        // cannot loop forever.
        do {
            PaginatedResponse<?> page = (PaginatedResponse<?>) Host.await(users.fetchListedItems(2, after, 1))[0];
            paged.add(((Item) page.get(0)).getId());
            assertEquals(paged.size() == 1, page.getBeforeCursor() == null);
            after = page.getAfterCursor();
        } while (after != null && paged.size() <= all.size());
        List<Integer> ids = new ArrayList<Integer>();
        for (Object item : all) {
            ids.add(((Item) item).getId());
        }
        // Paging one item at a time must give the same ids, in the same order, as the single page.
        assertEquals(ids, paged);
    }

    @Test
    public void sizesSortByOrderThenNameAndThoseWithoutAnOrderComeLast() {
        // S has order 2, XS and Petite order 1, One Size none. Petite and XS tie on 1 and sort by
        // name, then S, with One Size last.
        ItemProperties properties = gson.fromJson("{\"item_types\":[],\"colors\":[],\"pricings\":[],\"sortings\":[],"
                + "\"sizes\":[{\"id\":1,\"name\":\"S\",\"sort_order\":2},{\"id\":2,\"name\":\"One Size\"},"
                + "{\"id\":3,\"name\":\"XS\",\"sort_order\":1},{\"id\":4,\"name\":\"Petite\",\"sort_order\":1}],"
                + "\"sizings\":[{\"id\":1,\"size_ids\":[1,2,3,4]}]}", ItemProperties.class);
        properties.process(new ResourceMap());
        List<String> names = new ArrayList<String>();
        for (Size size : properties.getSizing(1).getSizes(properties)) {
            names.add(size.getName());
        }
        assertEquals(Arrays.asList("Petite", "XS", "S", "One Size"), names);
    }

    @Test
    public void priceLabelsShowTheBoundsGiven() {
        List<String> labels = new ArrayList<String>();
        // Bounds are in cents: 0 to 5000 gives "$0 - $50", min 25000 alone gives "min $250", max
        // 2000 alone gives "max $20", and no bounds gives null.
        for (Pricing pricing : gson.fromJson("[{\"min\":0,\"max\":5000},{\"min\":25000},{\"max\":2000},{}]", Pricing[].class)) {
            labels.add(pricing.getName());
        }
        assertEquals(Arrays.asList("$0 - $50", "min $250", "max $20", null), labels);
    }
}
