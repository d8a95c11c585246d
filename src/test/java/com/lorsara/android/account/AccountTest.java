/*
 * Covers the Account screens against an API server started before each test. The tests open the
 * drawer's account list and check the activities its rows start, log out through the confirmation
 * dialog, save notification switches and read them back from the server, and check the failures
 * when signed out or offline. They also check the URLs the dashboard web views load. Host.signIn
 * stores the session these screens read, and Host.launch and Host.settle run the main looper so
 * server replies arrive. Helpers at the bottom turn list rows and switches into "label|" strings,
 * so a single assertion compares a whole screen.
 */
package com.lorsara.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.ui.MainActivity;
import com.lorsara.android.ui.notification.SettingsActivity;
import com.lorsara.android.ui.onboard.IntroActivity;
import com.lorsara.android.ui.profile.AccountWebActivity;
import com.lorsara.android.ui.profile.WebFragment;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The drawer's Account section: its menu, logout, notification settings and the web dashboards. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountRowsOpenTheirPagesAndLogoutReturnsToTheIntro() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        Activity pane = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ListView) pane.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        // settle lets the chosen drawer entry replace the content fragment before its list is
        // read.
        Host.settle();
        assertEquals("Account", pane.getTitle().toString());
        // The rows live in R.id.list of the fragment now held in R.id.content_container.
        ListView rows = (ListView) pane.getFragmentManager().findFragmentById(R.id.content_container).getView().findViewById(R.id.list);
        assertEquals("Sales|Purchases|Support|Notification settings|Log out|", texts(rows));

        // The expected short class name and "page" extra for rows 0 to 3. SettingsActivity gets no
        // page extra, so its entry ends in null.
        String[] opened = {"AccountWebActivity SALES", "AccountWebActivity PURCHASES", "AccountWebActivity SUPPORT", "SettingsActivity null"};
        for (int i = 0; i < opened.length; i++) {
            rows.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            Intent next = shadowOf(pane).getNextStartedActivity();
            // replaceAll strips everything up to the last dot, so ".ui.profile.AccountWebActivity"
            // becomes "AccountWebActivity" before the page extra is appended.
            assertEquals(opened[i], next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getSerializableExtra("page"));
        }

        // Log out asks first; cancelling keeps the session.
        rows.performItemClick(null, 4, 4);
        // The negative button cancels. idle runs the dismissal on the main looper, and the session
        // for user 1 remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), Application.getInstance().getUserSessionManager().getUserId());
        rows.performItemClick(null, 4, 4);
        // The positive button confirms: the session is cleared and the pane finishes, and follow
        // walks to the intro it started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Application.getInstance().getUserSessionManager().getUserId());
        assertTrue(pane.isFinishing());
        Activity intro = Host.follow(pane);
        assertTrue(intro instanceof IntroActivity);
        assertTrue(intro.findViewById(R.id.signin_button).isShown());
    }

    @Test
    public void notificationSettingsLoadSaveAndReload() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        Activity settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The server's defaults: loves, comments and follows on; price drops and news off.
        assertEquals("Loves on|Comments on|Follows on|Price drops off|News and offers off|", switches(settings));

        // Row 0 (Loves) and row 4 (News and offers) are flipped, then saved through the
        // action_save menu item; the screen finishes once the save completes.
        switchAt(settings, 0).performClick();
        switchAt(settings, 4).performClick();
        shadowOf(settings).clickMenuItem(R.id.action_save);
        Host.settle();
        assertTrue(settings.isFinishing());

        // A new SettingsActivity loads from the server again, so the flipped values show the save
        // reached the server.
        Activity reloaded = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertEquals("Loves off|Comments on|Follows on|Price drops off|News and offers on|", switches(reloaded));
    }

    @Test
    public void settingsThatFailToLoadOrSaveShowTheErrorAndClose() throws Exception {
        // No session yet, so loading fails: the screen shows the sign-in toast and finishes, and
        // the latest dialog is no longer showing.
        Activity settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A save that fails shows its error until the user dismisses it, then closes.
        Host.signIn(server, "alice@example.com", "password1");
        settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Stopping the server after the settings have loaded makes the save request fail.
        server.stop();
        shadowOf(settings).clickMenuItem(R.id.action_save);
        Host.settle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The error dialog stays up and the screen stays open until the negative button is
        // pressed.
        assertTrue(error.isShowing() && !settings.isFinishing());
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void dashboardsLoadTheirPagesForTheSignedInUser() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        // The sales URL has the server base and the path dashboard/sales. Its query carries
        // authenticate%5Bid%5D=1, which is authenticate[id]=1 URL-encoded for user 1, and
        // from_mobile_app=1.
        String sales = loadedUrl(WebFragment.WebViewPage.SALES, "Sales");
        assertTrue(sales, sales.startsWith(server.getBaseUrl() + "dashboard/sales?"));
        assertTrue(sales, sales.contains("authenticate%5Bid%5D=1&") && sales.contains("from_mobile_app=1&"));
        // The stand-in server's page knows the user from the url's credentials.
        assertTrue(fetch(sales).contains("<p>alice</p>"));
        // Recreated, as after a rotation, the screen still shows sales.
        assertEquals("Sales", Robolectric.buildActivity(AccountWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AccountWebActivity.class).putExtra("page", WebFragment.WebViewPage.SALES)).setup().recreate().get().getTitle().toString());
        String purchases = loadedUrl(WebFragment.WebViewPage.PURCHASES, "Purchases");
        assertTrue(purchases, purchases.startsWith(server.getBaseUrl() + "dashboard/purchases?"));
        assertTrue(fetch(purchases).contains("<p>alice</p>"));
        // SUPPORT and FULL_SERVICE load fixed support addresses with no credentials; FULL_SERVICE
        // takes its title from the title_concierge string.
        assertEquals("http://support.example", loadedUrl(WebFragment.WebViewPage.SUPPORT, "Support"));
        assertEquals("http://support.example/hc/en-us/categories/200007625", loadedUrl(WebFragment.WebViewPage.FULL_SERVICE,
                RuntimeEnvironment.getApplication().getString(R.string.title_concierge)));
    }

    @Test
    public void dashboardWithoutPageOrSessionOpensPurchasesSignedOut() throws Exception {
        // No page extra and no session: the screen opens purchases, the URL carries no
        // authenticate parameter, and the server's page asks the reader to sign in.
        Activity web = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AccountWebActivity.class));
        assertEquals("Purchases", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "dashboard/purchases?") && !url.contains("authenticate"));
        assertTrue(fetch(url).contains("Please sign in."));
    }

    /**
     * Launches the dashboard for page, checks its title and returns the last URL handed to its
     * WebView, which Robolectric records rather than fetching.
     */
    private String loadedUrl(WebFragment.WebViewPage page, String title) throws Exception {
        Activity web = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AccountWebActivity.class).putExtra("page", page));
        assertEquals(title, web.getTitle().toString());
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body would throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static Switch switchAt(Activity settings, int row) {
        // getChildAt reads only rows the list has laid out, so a row that is not on screen gives
        // null and fails here.
        return (Switch) ((ListView) settings.findViewById(R.id.list)).getChildAt(row).findViewById(R.id.toggle);
    }

    private static String switches(Activity settings) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ListView) settings.findViewById(R.id.list)).getChildCount(); i++) {
            Switch toggle = switchAt(settings, i);
            // Each switch adds its label and state, for example "Loves on|".
            text.append(toggle.getText()).append(toggle.isChecked() ? " on|" : " off|");
        }
        return text.toString();
    }

    private static String texts(ViewGroup list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row view is cast to TextView, so the rows themselves must be TextViews.
            text.append(((TextView) row).getText()).append('|');
        }
        return text.toString();
    }
}
