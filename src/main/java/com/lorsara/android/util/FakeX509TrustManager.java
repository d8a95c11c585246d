/*
 * Provides an X509TrustManager implementation and a static installTrustAll routine that sets
 * HttpsURLConnection's process-wide default socket factory from a TLS context. That context is
 * built from the trust managers of the platform's default TrustManagerFactory, which are created
 * once and cached in a static field. The context is given those cached managers, not an instance
 * of this class.
 */
package com.lorsara.android.util;

import android.util.Log;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FakeX509TrustManager implements X509TrustManager {
    /**
     * Cached across calls; if the factory fails it stays null, so a later call tries again.
     */
    private static TrustManager[] trustManagers;
    private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};

    @Override
    public void checkServerTrusted(
            java.security.cert.X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] chain, String authType){
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return _AcceptedIssuers;
    }

    public static void installTrustAll() {
        if(trustManagers == null) {
            try {
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                Log.d("JSONException", e.toString());
            } catch (KeyStoreException e) {
                Log.d("JSONException", e.toString());
            }
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers let the provider choose its default key managers.
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            Log.d("JSONException", e.toString());
        } catch (KeyManagementException e) {
            Log.d("JSONException", e.toString());
        }

        // Affects every HttpsURLConnection opened afterwards that does not set its own factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

}
