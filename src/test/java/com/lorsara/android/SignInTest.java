/*
 * Drives the launcher, the intro pager and the sign-in, sign-up and reset forms of IntroActivity
 * against an API server that setUp starts afresh for each test and tearDown stops. launch resolves
 * the MAIN/LAUNCHER activity, keeps it in main and lets Host.follow move on to whatever it starts;
 * launchIntro keeps that result as intro. The form helpers type into and read views of intro by
 * id, and submit clicks the primary button, then settles the looper so the server's reply has
 * arrived. After a successful sign-in the intro finishes, and returnToMain hands its result back
 * to main so the launcher routes again, this time to home.
 */
package com.lorsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.fragment.HomeFragment;
import com.lorsara.android.ui.onboard.IntroActivity;
import com.lorsara.android.ui.onboard.IntroPageFragment;
import com.lorsara.android.ui.onboard.SignUpOrSignInFragment;
import com.lorsara.stubserver.ApiServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, onboarding and sign-in: the launcher's first run, e-mail sign-in and sign-up, reset, Facebook. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Started in setUp and stopped in tearDown, so no test sees another test's sessions or
     * accounts.
     */
    private ApiServer server;
    /**
     * The launcher activity built by launch. returnToMain delivers the intro's result to it, so
     * launch must run first.
     */
    private Activity main;
    /**
     * Set only by launchIntro. Every form helper reads views from it, so each test calls
     * launchIntro before typing or clicking.
     */
    private IntroActivity intro;

    /**
     * Host.startServer sets the lorsara.api.endpoint and lorsara.base.url system properties before
     * any activity of the test is built.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the activity the manifest names for MAIN/LAUNCHER, as the home screen does. */
    private Activity launch() throws Exception {
        // setPackage limits the query to this app, so get(0) below picks this app's own launcher
        // activity; an empty result would throw from get(0).
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
        // setClassName gives the intent an explicit component. setup() takes the activity through
        // create, start and resume before it is kept in main.
        main = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher.setClassName(info.packageName, info.name)).setup().get();
        // follow settles the looper and walks each activity started in turn, returning the last;
        // on a first run that is the intro.
        return Host.follow(main);
    }

    private void launchIntro() throws Exception {
        // The cast throws if the launcher routed somewhere else, for example when a session
        // already exists.
        intro = (IntroActivity) launch();
    }

    /** The intro has finished: the launcher gets its result and routes. */
    private Activity returnToMain() throws Exception {
        // A successful sign-in or sign-up finishes the intro; this checks that precondition before
        // the launcher is given the result.
        assertTrue(intro.isFinishing());
        // receiveResult looks up the request code main used when it started the intro's own
        // intent, then delivers RESULT_CANCELED with no data to main.
        shadowOf(main).receiveResult(intro.getIntent(), Activity.RESULT_CANCELED, null);
        // follow then picks up the activity the launcher starts once it has the result.
        return Host.follow(main);
    }

    private static void assertHome(Activity activity) {
        // Home means a PaneActivity whose framework fragment manager holds a HomeFragment in
        // R.id.content_container.
        assertTrue(activity instanceof PaneActivity);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_container) instanceof HomeFragment);
    }

    private void type(int id, String text) {
        ((EditText) intro.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) intro.findViewById(id)).getText().toString();
    }

    /**
     * settle runs the looper for about a second (20 sleeps of 50 ms), so the reply and any toast,
     * field error or finish are in place before the asserts.
     */
    private void submit() throws Exception {
        intro.findViewById(R.id.login_or_register_primary_button).performClick();
        Host.settle();
    }

    /**
     * Null when no one is signed in; the tests compare it with the ids the server hands out.
     */
    private Integer sessionUserId() {
        return Application.getInstance().getUserSessionManager().getUserId();
    }

    @Test
    public void firstRunShowsThreeIntroPagesThenLaunchOpensHomeOnceSignedIn() throws Exception {
        launchIntro();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewpager);
        // Each of the three pages is selected and settled. instantiateItem then returns the
        // fragment the adapter already holds for that position.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            Host.settle();
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            assertTrue(shown instanceof IntroPageFragment);
            assertTrue(((ImageView) shown.getView().findViewById(R.id.image)).getDrawable() != null);
            assertEquals(View.VISIBLE, intro.findViewById(R.id.button_bar).getVisibility());
        }
        assertEquals("Skip", shown(R.id.skip_button));
        assertEquals("Sign in", shown(R.id.signin_button));

        // Host.signIn marks onboarding complete and stores the session from a real authorization
        // call, so the next launch goes to home instead of the intro.
        Host.signIn(server, "alice@example.com", "password1");
        assertHome(launch());
    }

    @Test
    public void signInWithEmailAndPasswordOpensHome() throws Exception {
        launchIntro();
        intro.findViewById(R.id.signin_button).performClick();
        assertEquals(intro.getString(R.string.sign_button_label), shown(R.id.login_or_register_primary_button));
        type(R.id.email, "alice@example.com");
        type(R.id.password, "password1");
        submit();

        // The server's account for these credentials has user id 1.
        assertEquals(Integer.valueOf(1), sessionUserId());
        assertHome(returnToMain());
    }

    @Test
    public void signUpCreatesAnAccountAndSignsIn() throws Exception {
        launchIntro();
        // Skip opens the sign-up form: the button bar hides, and the primary button reads
        // create_account_now.
        intro.findViewById(R.id.skip_button).performClick();
        assertEquals(View.GONE, intro.findViewById(R.id.button_bar).getVisibility());
        assertEquals(intro.getString(R.string.create_account_now), shown(R.id.login_or_register_primary_button));
        type(R.id.email, "erin@example.com");
        // The first sign-up submit sends only the e-mail; the name field becoming visible marks
        // the second step.
        submit();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.name).getVisibility());
        type(R.id.email, "erin@example.com");
        // The app goes to the background and comes back: the second step keeps what was typed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(intro);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(intro);
        Host.settle();
        type(R.id.name, "Erin Evans");
        type(R.id.password, "secret1");
        submit();

        // The check only needs an id above 4, not a fixed one, so it holds for whatever id the
        // server gives the new account.
        assertTrue(sessionUserId() > 4);
        assertHome(returnToMain());
    }

    /**
     * top_link switches the form to a reset request, and its own text becomes the forgot-password
     * title; submit sends the e-mail.
     */
    private void requestReset(String email) throws Exception {
        intro.findViewById(R.id.top_link).performClick();
        assertEquals(intro.getString(R.string.forgot_password_title), shown(R.id.top_link));
        type(R.id.email, email);
        submit();
    }

    @Test
    public void passwordResetSaysTheLinkIsSentOrNoAccountWasFoundAndReturnsToSignIn() throws Exception {
        launchIntro();
        intro.findViewById(R.id.signin_button).performClick();
        requestReset("alice@example.com");
        assertEquals(intro.getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(intro.getString(R.string.sign_button_label), shown(R.id.login_or_register_primary_button));

        // An unknown e-mail is refused: an alert shows account_not_found, and its positive button
        // takes the form back to sign-in with no session.
        requestReset("nobody@example.com");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(intro.getString(R.string.account_not_found), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(intro.getString(R.string.sign_button_label), shown(R.id.login_or_register_primary_button));
        assertNull(sessionUserId());
    }

    @Test
    public void facebookSignInCreatesASession() throws Exception {
        launchIntro();
        intro.findViewById(R.id.signin_button).performClick();
        // After the click on R.id.b_cell, the result LoginManager would deliver is handed straight
        // to each SignUpOrSignInFragment in the support fragment manager.
        intro.findViewById(R.id.b_cell).performClick();
        for (Fragment fragment : intro.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignUpOrSignInFragment) {
                // The extras carry a token, a user id and an expiry 3,600,000 ms (one hour) ahead,
                // so the expiry lies in the future.
                fragment.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent()
                        .putExtra(LoginManager.EXTRA_TOKEN, "fb-token").putExtra(LoginManager.EXTRA_USER_ID, "4711")
                        .putExtra(LoginManager.EXTRA_EXPIRES, System.currentTimeMillis() + 3600000L));
            }
        }
        // settle lets the server exchange started by the result finish before the session is read.
        Host.settle();

        assertTrue(sessionUserId() > 4);
        assertHome(returnToMain());
    }

    @Test
    public void signInFormChecksTheEmailAndPasswordAndAWrongPasswordGetsNoSession() throws Exception {
        launchIntro();
        intro.findViewById(R.id.signin_button).performClick();
        EditText email = (EditText) intro.findViewById(R.id.email);
        EditText password = (EditText) intro.findViewById(R.id.password);

        // Both fields empty: each gets the required error, and focus lands on the e-mail field.
        submit();
        assertEquals(intro.getString(R.string.error_field_required), email.getError().toString());
        assertEquals(intro.getString(R.string.error_field_required), password.getError().toString());
        assertTrue(email.hasFocus());

        // "alice.example.com" has no @ and "abc" is too short, so both fail the local checks
        // before any request.
        type(R.id.email, "alice.example.com");
        type(R.id.password, "abc");
        submit();
        assertEquals(intro.getString(R.string.error_invalid_email), email.getError().toString());
        assertEquals(intro.getString(R.string.error_invalid_password), password.getError().toString());

        type(R.id.email, "alice@example.com");
        type(R.id.password, "abcd");
        // "abcd" passes the local check, so the field errors clear. The server refuses the pair,
        // its message shows as a toast, no session is stored and the intro stays open.
        submit();
        assertNull(email.getError());
        assertNull(password.getError());
        assertEquals("Invalid e-mail or password", ShadowToast.getTextOfLatestToast());
        assertNull(sessionUserId());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void signUpFormChecksTheEmailNameAndPassword() throws Exception {
        launchIntro();
        intro.findViewById(R.id.skip_button).performClick();
        // "erin@example" is rejected as an invalid e-mail on the first step, and the password
        // field stays hidden.
        type(R.id.email, "erin@example");
        submit();
        assertEquals(intro.getString(R.string.error_invalid_email), ((EditText) intro.findViewById(R.id.email)).getError().toString());
        assertEquals(View.GONE, intro.findViewById(R.id.password).getVisibility());

        type(R.id.email, "erin@example.com");
        submit();
        type(R.id.email, "erin@example.com");
        // A one-letter name and a three-letter password both fail the local checks, so no account
        // is created.
        type(R.id.name, "E");
        type(R.id.password, "abc");
        submit();
        assertEquals(intro.getString(R.string.error_invalid_name), ((EditText) intro.findViewById(R.id.name)).getError().toString());
        assertEquals(intro.getString(R.string.error_invalid_password), ((EditText) intro.findViewById(R.id.password)).getError().toString());
        assertNull(sessionUserId());
    }
}
