/*
 * Robolectric test with the application created lazily, run against a stub API server started
 * before and stopped after each test. The test signs in, reads the credentials back through the
 * same and a fresh UserSessionManager, clears them, then signs in with a token the server refuses
 * and awaits fetchViewer to check both the error and the sign-out.
 */
package com.lorsara.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.api.LorsaraException;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's id and token: kept across a restart, dropped by sign-out and by a 401. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserSessionManagerTest {
    /**
     * A fresh server per test, stopped in tearDown so its port and threads don't outlive the test.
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

    /**
     * HashMap accepts null values, so credentials(null, null) equals a map holding both keys with
     * null values; a map lacking either key would not match.
     */
    private static Map<String, String> credentials(String userId, String userToken) {
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put("userId", userId);
        credentials.put("userToken", userToken);
        return credentials;
    }

    @Test
    public void credentialsLastUntilSignOutOrARefusedToken() throws Exception {
        Application application = (Application) RuntimeEnvironment.getApplication();
        UserSessionManager session = application.getUserSessionManager();
        session.signIn("alice@example.com", 1, "token1");
        assertEquals(credentials("1", "token1"), session.getCredentials());
        // A second manager built on the same application returns the same values, which the test
        // takes as surviving a restart.
        assertEquals(credentials("1", "token1"), new UserSessionManager(application).getCredentials());
        // getUserId returns the id as an Integer, while getCredentials holds it as the string "1".
        assertEquals(Integer.valueOf(1), session.getUserId());
        session.clear();
        // After clear both keys remain, mapped to null.
        assertEquals(credentials(null, null), session.getCredentials());
        assertNull(session.getUserId());

        // The server no longer knows this token: its 401 signs the user out.
        session.signIn("alice@example.com", 1, "stale");
        // Element 1 of what Host.await returns is taken as the call's failure; anything other than
        // a LorsaraException there fails the test with ClassCastException.
        LorsaraException refused = (LorsaraException) Host.await(Application.getObjectGraph().get(ViewerService.class).fetchViewer())[1];
        assertEquals("Your session has expired, please sign in again", refused.getMessage());
        assertEquals(401, refused.getStatusCode());
        // A null user id shows the 401 ended the session, not only the one request.
        assertNull(session.getUserId());
    }
}
