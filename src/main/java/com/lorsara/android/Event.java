/*
 * Holds the event classes passed through the application Bus. Each class keeps its payload in
 * final fields set by the constructor, and the classes without fields act as bare signals. A
 * subscriber gets data only through the getters each event defines.
 */
package com.lorsara.android;

import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.Purchase;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.util.UserSessionManager;

/**
 * Events posted on the application Bus. Otto delivers by class, so each event is its own type.
 */
public class Event {

    public static class BackButtonPressed {
    }

    public static class PurchaseCreated {
        private final Purchase purchase;
        private final PurchaseCost purchaseCost;

        public PurchaseCreated(Purchase purchase, PurchaseCost purchaseCost) {
            this.purchase = purchase;
            this.purchaseCost = purchaseCost;
        }

        public PurchaseCost getPurchaseCost() {
            return purchaseCost;
        }
    }

    public static class ApplicationCreated {
        private final String deeplink;

        /**
         * Application.onCreate posts this with a null deeplink, so a subscriber must accept null
         * from getDeeplink.
         */
        public ApplicationCreated(String deeplink) {
            this.deeplink = deeplink;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }

    public static class ApplicationDestroyed {
    }

    public static class CartScreenLoaded {
    }

    public static class ItemAddedToCart {
        private final Item item;

        public ItemAddedToCart(Item item) {
            this.item = item;
        }

        public Item getItem() {
            return item;
        }
    }

    public static class SessionCreated {
        private final UserSessionManager session;

        /**
         * Keeps the session manager itself rather than a User. getUser therefore reads whatever
         * the session holds at the moment it is called, not at the moment the event was posted.
         */
        public SessionCreated(UserSessionManager session) {
            this.session = session;
        }

        /**
         * The session's cached user, null until its fetch has answered.
         */
        public User getUser() {
            return session.getUser();
        }
    }

    public static class SessionDestroyed {
    }
}
