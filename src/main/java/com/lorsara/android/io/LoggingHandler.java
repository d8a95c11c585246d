/*
 * Forwards app and commerce events to Mixpanel, MobileAppTracker when it is configured, Nanigans
 * and Facebook app events. The constructor injects DeviceService and registers on the Otto bus, so
 * the @Subscribe methods receive application, session, cart and purchase events. The deeplink
 * captured from ApplicationCreated is kept for the Nanigans launch event sent in sessionCreated.
 * tracker stays null unless both MAT credentials are configured, and the later MAT calls check for
 * that. Separately, sendDeviceInfo reports build and system version to the server only when they
 * change.
 */
package com.lorsara.android.io;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mobileapptracker.MATResponse;
import com.mobileapptracker.MobileAppTracker;
import com.nanigans.android.sdk.NanigansEventManager;
import com.nanigans.android.sdk.NanigansEventParameter;
import com.squareup.otto.Subscribe;
import com.lorsara.android.Application;
import com.lorsara.android.Configuration;
import com.lorsara.android.Event.ApplicationCreated;
import com.lorsara.android.Event.ApplicationDestroyed;
import com.lorsara.android.Event.CartScreenLoaded;
import com.lorsara.android.Event.ItemAddedToCart;
import com.lorsara.android.Event.PurchaseCreated;
import com.lorsara.android.Event.SessionCreated;
import com.lorsara.android.Event.SessionDestroyed;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.DeviceService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.util.UserSessionManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class LoggingHandler {
    static String logTag = "LoggingHandler";
    static String deviceSignatureKey = "deviceSignature";

    MobileAppTracker tracker;
    private MixpanelAPI mixpanel;
    private long lastSessionTime;
    private String deeplink;

    Application application;

    @Inject
    DeviceService deviceService;

    public LoggingHandler(Application application) {
        application.inject(this);
        Application.getBus().register(this);
        this.application = application;

        mixpanel = MixpanelAPI.getInstance(application, application.getString(R.string.tracking_mixpanel_id));

        Configuration configuration = application.getConfiguration();
        // Both MAT values must be non-empty. Otherwise tracker stays null and every guarded MAT
        // call below is skipped.
        if (configuration.getMatAdvertiserId().length() > 0 && configuration.getMatConversionKey().length() > 0) {
            MobileAppTracker.init(application, configuration.getMatAdvertiserId(), configuration.getMatConversionKey(), true, true);
            tracker = MobileAppTracker.getInstance();
            tracker.setDebugMode(true);
            tracker.setMATResponse(new MATResponse() {
                @Override
                public void didSucceedWithData(JSONObject data) {
                }

                @Override
                public void didFailWithError(JSONObject data) {
                }
            });

            // The advertising id lookup blocks on Play Services, so it runs on its own thread. Any
            // of the caught failures leaves the tracker without an advertising id.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
                        tracker.setGoogleAdvertisingId(adInfo.getId());
                        tracker.setGoogleAdTrackingLimited(adInfo.isLimitAdTrackingEnabled());
                    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    }
                }
            }).start();
        }
    }

    @Subscribe
    public void applicationCreated(ApplicationCreated event) {
        JSONObject properties = new JSONObject();
        // A null event only skips the deeplink; "App launched" is still tracked, with empty
        // properties.
        if (event != null) {
            // Kept in a field so that sessionCreated can pass it to the Nanigans app launch.
            deeplink = event.getDeeplink();
            try {
                properties.put("deeplink", deeplink);
            } catch (JSONException e) {
            }
        }
        if (mixpanel != null) {
            mixpanel.track("App launched", properties);
        }
    }


    @Subscribe
    public void applicationDestroyed(ApplicationDestroyed event) {
        NanigansEventManager em = createNanigansManager();
        if (em != null) {
            em.onDestroy();
        }
        if (mixpanel != null) {
            mixpanel.flush();
        }
    }

    @Subscribe
    public void sessionCreated(SessionCreated event) {
        NanigansEventManager em = createNanigansManager();
        em.setUserId(Integer.toString(application.getUserSessionManager().getUserId()));
        em.setDebug(true);
        // deeplink is whatever the last ApplicationCreated event set, or null if none has arrived
        // yet.
        em.trackAppLaunch(deeplink, new NanigansEventParameter[0]);
    }

    @Subscribe
    public void sessionDestroyed(SessionDestroyed event) {
        NanigansEventManager em = createNanigansManager();
        em.setUserId(null);
    }

    @Subscribe
    public void itemAddedToCart(ItemAddedToCart event) {
        JSONObject properties = new JSONObject();
        try {
            // Integer division truncates to whole units; for example 1999 becomes 19.
            Integer askingPriceDollars = event.getItem().getAskingPrice() / 100;
            properties.put("asking_price", askingPriceDollars);
        } catch (JSONException e) {
            Log.d("JSON Exception", e.getMessage());
        }
        mixpanel.track("Item added to cart", properties);
    }

    @Subscribe
    public void cartScreenLoaded(CartScreenLoaded event) {
        JSONObject properties = new JSONObject();
        mixpanel.track("Cart screen loaded", properties);
    }

    @Subscribe
    public void purchaseCreated(PurchaseCreated event) {
        PurchaseCost cost = event.getPurchaseCost();
        JSONObject properties = new JSONObject();
        try {
            // Uses the same division by 100 as itemAddedToCart, for both the total and the
            // subtotal.
            properties.put("total", cost.getTotal() / 100);
            properties.put("subtotal", cost.getSubtotal() / 100);
        } catch (JSONException e) {
            Log.d("JSON Exception", e.getMessage());
        }
        mixpanel.track("Purchase created", properties);

        if (tracker != null) {
            tracker.measureAction("Purchase", cost.getSubtotal() / 100, "USD");
        }
    }

    public void trackActivity(BaseActivity activity) {
        if (tracker != null) {
            tracker.setReferralSources(activity);
        }
    }

    public void refreshSessionTime() {
        Calendar calendar = Calendar.getInstance();
        long ms = calendar.getTimeInMillis();
        // Only moves the session start once two minutes have passed
        if (Math.abs((ms - lastSessionTime) / 1000L) >= 120) {
            lastSessionTime = ms;
        }
    }

    public void sendDeviceInfo() {
        String appBuild = Integer.toString(application.getVersionCode());
        String systemVersion = Integer.toString(Build.VERSION.SDK_INT);
        // For example, version code 42 on SDK 23 gives "42-Android-23".
        final String deviceSignature = String.format("%s-%s-%s", appBuild, "Android", systemVersion);
        SharedPreferences prefs = application.getPreferences();
        // Only sent when build or system version differ from the last successful send
        if (!deviceSignature.equals(prefs.getString(deviceSignatureKey, ""))) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_build", appBuild);
            map.put("system_name", "Android");
            map.put("system_version", systemVersion);

            UserSessionManager manager = application.getUserSessionManager();
            // user_id is sent only when the session manager has one.
            if (manager.getUserId() != null) {
                map.put("user_id", manager.getUserId());
            }

            deviceService.updateDevice(map).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onDeviceSent((Map<String, Object>) o);
                }

                public void onDeviceSent(Map<String, Object> device) {
                    Log.d(logTag, "Send device done!");
                    SharedPreferences prefs = application.getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    // The signature is stored only in the success callback, so a failed send keeps
                    // the old value and the next call tries again.
                    editor.putString(deviceSignatureKey, deviceSignature);
                    editor.commit();
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    onDeviceFailed((Throwable) o);
                }

                public void onDeviceFailed(Throwable e) {
                    Log.d(logTag, "Send device failed", e);
                }
            });
        }
    }

    public void trackSession(Activity activity) {
        if (tracker != null) {
            tracker.measureSession();
        }

        // Facebook app activation runs on every call, whether or not MAT is configured.
        AppEventsLogger.activateApp(activity);
    }

    public void trackEvent(String name) {
        if (tracker != null) {
            tracker.measureAction(name);
        }
    }

    public void trackRegistration() {
        trackEvent("registration");
    }

    public void trackItemAdded(Integer itemId) {
        trackEvent("Item Added");
    }

    public void trackSellFormSubmit() {
        trackEvent("Sell Form Submit");
    }

    public void trackNewListingEdit() {
        trackEvent("New Listing Edit");
    }

    public void logException(Throwable throwable) {
        Log.e(logTag, "Exception", throwable);
    }

    /**
     * Each call gets the shared Nanigans instance. When the campaign string resource is non-empty,
     * it calls onApplicationCreate again with the app id and the campaign parsed as an int;
     * Integer.parseInt throws NumberFormatException on a non-numeric value. The instance is
     * returned either way.
     */
    public NanigansEventManager createNanigansManager() {
        NanigansEventManager em = NanigansEventManager.getInstance();
        String campaignIdStr = application.getString(R.string.tracking_nanigans_campaign);
        if (!campaignIdStr.isEmpty()) {
            em.onApplicationCreate(application.getApplicationContext(), application.getString(R.string.tracking_nanigans_app), Integer.parseInt(campaignIdStr));
        }
        return em;
    }
}
