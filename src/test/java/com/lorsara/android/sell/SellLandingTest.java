/*
 * Robolectric tests drive the Sell section of PaneActivity and the consignment bag order against
 * an ApiServer that setUp starts and signs alice into before each test, and tearDown stops after
 * it. Each test launches screens through Host, taps views with click so the main looper runs
 * between taps, and reads labels through texts, which joins them with '|'. Started screens are
 * read from the activity's shadow, either directly or through clickStarts, and Host.follow turns a
 * start into the next activity. Server state is checked two ways: serverGet makes a plain HTTP GET
 * with the app's own session headers, and pendingBagId asks the app's ViewerService. Host.settle
 * follows each step that waits on the server.
 */
package com.lorsara.android.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Viewer;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.activity.FullServiceBrandsActivity;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.onboard.CreateConsignmentBagActivity;
import com.lorsara.android.ui.profile.AccountWebActivity;
import com.lorsara.android.ui.profile.WebFragment;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.android.ui.sell.SellerTipsActivity;
import com.lorsara.android.ui.sip.GuaranteeActivity;
import com.lorsara.android.ui.view.AddressForm;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SellLandingTest {

    /**
     * Started fresh in setUp for every test and stopped in tearDown; serverGet builds its URLs
     * from this server's endpoint.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Every test runs as alice, so serverGet and pendingBagId read alice's addresses and
        // pending bag.
        Host.signIn(server, "alice@example.com", "password1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The Sell section shows the server's full-service texts, the in-demand brands' logos, the
     * guidelines and the testimonials pager; its buttons open the listing form, the bag order and
     * the accepted brands list.
     */
    @Test
    public void sellLandingShowsFullServiceAndOpensEachWay() throws Exception {
        Activity landing = landing();
        // One assertion covers twelve labels: texts reads them in the order of the ids and joins
        // them with '|', so a wrong, missing or reordered label changes the whole string.
        assertEquals("Why full service|We photograph, price and ship every item.|How it works|Order a bag|We send you a prepaid bag."
                + "|Fill it|Get paid|Earn up to 80% of each sale.|Prefer to do it yourself?|Brands we love|What we take|What sellers say",
                texts(landing, R.id.why_header, R.id.why_body, R.id.how_header, R.id.how_step_one_header, R.id.how_step_one_body,
                        R.id.how_step_two_header, R.id.how_step_three_header, R.id.how_step_three_body, R.id.alternative_header,
                        R.id.brands_header, R.id.what_header, R.id.testimonials_header));
        // With a single id, texts adds no separator, so the string is the view's text exactly,
        // trailing newline included.
        assertEquals("• List items from your phone\n• Keep more of each sale\n", texts(landing, R.id.alternative_body));
        // The counts check only how many brand logos, accepted rows (2) and refused rows (3) were
        // built, not what they show.
        assertEquals(3, ((GridView) landing.findViewById(R.id.brands_grid)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) landing.findViewById(R.id.what_body)).getChildCount());
        assertEquals(3, ((ViewGroup) landing.findViewById(R.id.what_not_body)).getChildCount());
        ViewPager testimonials = (ViewPager) landing.findViewById(R.id.testimonials_pager);
        assertEquals(2, testimonials.getAdapter().getCount());
        // Each pager page is read as a child view, so both pages must already be laid out as
        // children 0 and 1.
        assertEquals("I cleared my closet in a week.|@alice", texts(testimonials.getChildAt(0), R.id.testimonial_text_view, R.id.username_text_view));
        assertEquals("Easiest way to sell I have found.|@carol", texts(testimonials.getChildAt(1), R.id.testimonial_text_view, R.id.username_text_view));

        assertEquals(NewListingActivity.class.getName(), clickStarts(landing, R.id.listityourself_button).getComponent().getClassName());
        assertEquals(CreateConsignmentBagActivity.class.getName(), clickStarts(landing, R.id.fullservice_button).getComponent().getClassName());
        // The brands button is tapped with a bare performClick, without idling the looper, and
        // Host.follow then returns the screen it started.
        landing.findViewById(R.id.view_a_brands_button).performClick();
        Activity brands = Host.follow(landing);
        assertTrue(brands instanceof FullServiceBrandsActivity);
        ListView list = (ListView) brands.findViewById(R.id.listview);
        StringBuilder rows = new StringBuilder();
        // The first five list rows read as a single letter and a brand name in turn ("A",
        // "Aurelie", "B", "Blue Harbor", "K"); each row adds a trailing space.
        for (int i = 0; i < 5; i++) {
            rows.append(texts(list.getChildAt(i), R.id.filter_choice_textview)).append(' ');
        }
        assertEquals("A Aurelie B Blue Harbor K ", rows.toString());
    }

    /** Seller tips and the guarantee show their parts of the server's informational text. */
    @Test
    public void sellerTipsAndGuaranteeShowTheInformationalText() throws Exception {
        // The tips and guarantee screens are launched directly rather than through the landing.
        Activity tips = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SellerTipsActivity.class));
        // Only the body fragment is matched, so any markup page() wraps around it may change
        // without failing the test.
        assertTrue(page(tips).contains("<body>Use natural light and show the label in your photos.</body>"));
        Activity guarantee = Host.launch(new Intent(RuntimeEnvironment.getApplication(), GuaranteeActivity.class));
        assertTrue(page(guarantee).contains("<body>If an item is not as described, return it within 7 days for a full refund.</body>"));
    }

    /**
     * Ordering a bag: Continue is refused until all three guidelines are ticked (the second shows
     * the accepted brands); the address form, prefilled with Alice's shipping address, refuses a
     * short ZIP; the changed address is saved as a consignment address and the bag ordered; the
     * confirmation's buttons open the shop and the full-service FAQ.
     */
    @Test
    public void consignmentBagIsOrderedAfterGuidelinesAndAddress() throws Exception {
        Activity landing = landing();
        click(landing, R.id.fullservice_button);
        Activity bag = Host.follow(landing);
        // Tapping Continue with no guideline ticked must be refused with a toast.
        click(bag, R.id.guidelines_continue_button);
        assertEquals("Please confirm all three guidelines first", ShadowToast.getTextOfLatestToast());
        // The guideline's text is the row's second child, at index 1.
        assertEquals("My items are from brands on the accepted brands list.",
                ((TextView) ((ViewGroup) bag.findViewById(R.id.guideline2_row)).getChildAt(1)).getText().toString());
        // Each pair is {row to tap, checkmark that row fills}.
        int[][] guidelines = {{R.id.guideline1_row, R.id.guideline1_checkmark}, {R.id.guideline2_row, R.id.guideline2_checkmark},
                {R.id.guideline3_row, R.id.guideline3_checkmark}};
        for (int[] guideline : guidelines) {
            // Each checkmark starts empty and shows ic_checkmark after its row is tapped once; the
            // rows are ticked in order 1, 2, 3.
            assertNull(((ImageView) bag.findViewById(guideline[1])).getDrawable());
            click(bag, guideline[0]);
            assertEquals(R.drawable.ic_checkmark, shadowOf(((ImageView) bag.findViewById(guideline[1])).getDrawable()).getCreatedFromResId());
        }
        // The brands list that ticking row two started is still the first start not yet taken from
        // the shadow. The toast that follows is still the latest one, so ticking row three shows
        // no toast.
        assertEquals(FullServiceBrandsActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Check that your brands are on the accepted list", ShadowToast.getTextOfLatestToast());
        click(bag, R.id.guidelines_continue_button);
        // Settling after Continue lets the address form fill in from the server before its fields
        // are read.
        Host.settle();

        AddressForm form = (AddressForm) bag.findViewById(R.id.address_form);
        // The five prefilled fields are joined with single spaces, so "Alice Archer ... 94105" is
        // first name, last name, street, city and ZIP.
        assertEquals("Alice Archer 100 Market St San Francisco 94105", form.firstNameEditText.getText() + " " + form.lastNameEditText.getText()
                + " " + form.addressEditText.getText() + " " + form.cityEditText.getText() + " " + form.zipEditText.getText());
        // A 3-digit ZIP is refused with a toast and nothing is saved; 94110 then passes.
        form.zipEditText.setText("941");
        click(bag, R.id.address_save_button);
        assertEquals("Please enter a 5-digit ZIP code", ShadowToast.getTextOfLatestToast());
        form.zipEditText.setText("94110");
        click(bag, R.id.address_save_button);
        Host.settle();
        assertEquals("Bag ordered", bag.getTitle().toString());
        JsonObject addresses = serverGet("addresses");
        // The unchanged address in secondBagIsRefusedWhileOneIsPending leaves 2 addresses. Here
        // the changed one makes 3, and it sits at index 2 with ZIP 94110.
        assertEquals(3, addresses.getAsJsonArray("addresses").size());
        assertEquals("94110", addresses.getAsJsonArray("addresses").get(2).getAsJsonObject().get("zip").getAsString());
        // The app's own view of alice now has a positive pending bag id.
        assertTrue(pendingBagId() > 0);

        Intent shop = clickStarts(bag, R.id.confirmation_shop_button);
        assertEquals(PaneActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(PaneNavigator.Section.SHOP, shop.getSerializableExtra("section"));
        // The mask requires all four flags together; any other flags on the intent are ignored.
        // For example, NEW_TASK alone would give a masked value unequal to clearing.
        int clearing = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(clearing, shop.getFlags() & clearing);
        // The shop start was already taken by clickStarts, so the next start read here is the
        // FAQ's.
        Intent faq = clickStarts(bag, R.id.full_service_faq_button);
        assertEquals(AccountWebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(WebFragment.WebViewPage.FULL_SERVICE, faq.getSerializableExtra("page"));
    }

    /**
     * With the prefilled address unchanged the bag is ordered for that saved address (no new one);
     * afterwards the landing greys the full-service button and a tap only says a bag is on its way.
     */
    @Test
    public void secondBagIsRefusedWhileOneIsPending() throws Exception {
        Activity landing = landing();
        click(landing, R.id.fullservice_button);
        Activity bag = Host.follow(landing);
        click(bag, R.id.guideline1_row);
        click(bag, R.id.guideline2_row);
        // Takes the brands-list start that ticking row two caused, without checking it.
        shadowOf(bag).getNextStartedActivity();
        click(bag, R.id.guideline3_row);
        click(bag, R.id.guidelines_continue_button);
        Host.settle();
        // Save is pressed with the prefilled address left as it is.
        click(bag, R.id.address_save_button);
        Host.settle();
        assertEquals("Bag ordered", bag.getTitle().toString());
        // Still 2 addresses, the same count as before ordering, so no address was added.
        assertEquals(2, serverGet("addresses").getAsJsonArray("addresses").size());

        // A new landing is launched so the section reads the now-pending bag.
        landing = landing();
        View button = landing.findViewById(R.id.fullservice_button);
        // The button is greyed by a plain ColorDrawable background; the cast fails if it is any
        // other drawable.
        assertEquals(landing.getResources().getColor(R.color.darkgray), ((ColorDrawable) button.getBackground()).getColor());
        click(landing, R.id.fullservice_button);
        assertEquals("You already have a consignment bag on its way", ShadowToast.getTextOfLatestToast());
        // Null means the tap started no screen, only the toast.
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    private static Activity landing() throws Exception {
        // PaneActivity opens on the section named by its "section" extra, here SELL.
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaneActivity.class).putExtra("section", PaneNavigator.Section.SELL));
    }

    private static int pendingBagId() throws InterruptedException {
        // Host.await returns an array whose element 0 is the fetched Viewer.
        return ((Viewer) Host.await(Application.getObjectGraph().get(ViewerService.class).fetchViewer())[0]).getPendingConsignmentBagId();
    }

    /** What the server holds for Alice, asked with the app's session. */
    private JsonObject serverGet(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getEndpoint() + path).openConnection();
        // The userId and userToken from the app's session manager are sent as the X-API-UserID and
        // X-API-Token headers.
        Map<String, String> credentials = ((Application) RuntimeEnvironment.getApplication()).getUserSessionManager().getCredentials();
        connection.setRequestProperty("X-API-UserID", credentials.get("userId"));
        connection.setRequestProperty("X-API-Token", credentials.get("userToken"));
        // The body is read as UTF-8 and must be a JSON object, such as {"addresses": [...]}.
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** The page handed to the web view; as data with a base url, a '#' in its style colours is not read as a fragment. */
    private static String page(Activity activity) {
        // The HTML comes from the web view's last loadDataWithBaseURL call; this fails if the page
        // was loaded some other way.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** A tap, then the frame that re-enables ButterKnife's debounced buttons, as between a user's taps. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs every task already posted to the main looper, so the screen reacts to the
        // tap before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clickStarts(Activity activity, int id) {
        click(activity, id);
        // Null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String texts(Object root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The root may be an Activity or a View inside one, such as a pager page.
            View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            // A '|' goes only between texts, so n ids give n - 1 separators.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        return texts.toString();
    }
}
