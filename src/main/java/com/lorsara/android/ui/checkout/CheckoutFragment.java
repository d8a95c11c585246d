/*
 * Drives the checkout screen. onCreateView binds views, shows progress, and zips five service
 * fetches into one ResponseHolder. Its handler fills the cart list, picks default shipping,
 * billing and payment, applies the cost and builds the four detail rows. Tapping a row opens an
 * editor under request code 1 (address), 2 (payment method) or 3 (promo), and onActivityResult
 * writes the result back and refreshes the rows. The credit checkbox refetches the cost, and the
 * bottom button validates the shared state and sends a Purchase.
 */
package com.lorsara.android.ui.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.adapter.CartItemsArrayAdapter;
import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.api.resource.Purchase;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.PaymentMethodService;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.activity.AddressActivity;
import com.lorsara.android.ui.activity.PaymentMethodActivity;
import com.lorsara.android.ui.activity.PromoCodeActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func5;

public class CheckoutFragment extends BaseFragment {

    @Inject
    Application application;

    @Inject
    Bus bus;

    @Inject
    BrandsService brandsService;

    @Inject
    CartService cartService;

    @Inject
    AddressService addressService;

    @Inject
    PurchaseService purchaseService;

    @Inject
    PaymentMethodService paymentMethodService;


    ListView checkoutDetailsListView;

    CheckBox useCreditCheckBox;

    ListView cartItemsListView;

    BottomView bottomView;

    /**
     * Package-private so the callback classes can read it; null until the initial load or the
     * payment editor supplies one.
     */
    PaymentMethod paymentMethod;

    /**
     * Last cost applied; it travels with the PurchaseCreated event after a successful order.
     */
    PurchaseCost purchaseCost;


    private Address billingAddress;
    private Address shippingAddress;
    /**
     * The same list instance is handed to CartItemsArrayAdapter, so it is cleared and refilled in
     * place, never reassigned.
     */
    private List<Item> cartItems = new ArrayList<>();
    /**
     * Replaced by cost.getPromoCode() on every applyPurchaseCost, so it may become null;
     * getPromoTitle checks for both null and empty.
     */
    private String promoCode = "";
    private boolean useCredit = false;
    private CartItemsArrayAdapter cartAdapter;

    /**
     * Backing list of detailsAdapter. refreshDetailRows appends each of the four rows once, in the
     * order shipping, billing, payment, promo, and onDetailClick relies on these positions.
     */
    final ArrayList<CheckoutFragment$CheckoutDetailRow> detailRows = new ArrayList<>();
    CheckoutFragment$CheckoutDetailsAdapter detailsAdapter;
    private CheckoutFragment$CheckoutDetailRow shippingRow;
    private CheckoutFragment$CheckoutDetailRow billingRow;
    private CheckoutFragment$CheckoutDetailRow paymentRow;
    private CheckoutFragment$CheckoutDetailRow promoRow;

    private final Func5<List<Integer>,
            CartService,
            AddressesCollection,
            List<PaymentMethod>,
            PurchaseCost,
            CheckoutFragment$ResponseHolder> responseCombiner = new CheckoutFragment$8(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout, container, false);
        // View fields must be bound before bottomView is used on the next line.
        ButterKnife.inject(this, view);

        bottomView.getButton().setOnClickListener(new CheckoutFragment$1(this));

        application.showProgress(getActivity());

        // zip emits once, after every fetch has produced an item; if any fetch fails, the error
        // handler runs instead. The initial cost is fetched with an empty promo code and without
        // credit.
        Observable o = Observable.zip(
                brandsService.fetchListableBrands(),
                cartService.fetchCartItems(),
                addressService.fetchAddresses(),
                paymentMethodService.fetchPaymentMethods(),
                purchaseService.fetchPurchaseCost("", false),
                responseCombiner
                );
        addSubscription(o, o.subscribe(new CheckoutFragment$2(this), new CheckoutFragment$3(this)));


        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    /**
     * Canceled results are ignored entirely; request codes match the ones passed to
     * startActivityForResult in this class.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1:
                Bundle bundle = data.getExtras();
                Address address = bundle.getParcelable("address");
                // An unrecognized type changes neither address, but the rows are still refreshed.
                Address.Type type = Address.Type.fromString(bundle.getString("address_type"));

                if (type == Address.Type.SHIPPING) {
                    shippingAddress = address;
                } else if (type == Address.Type.BILLING) {
                    billingAddress = address;
                }
                break;

            case 2:
                Bundle bundle2 = data.getExtras();
                paymentMethod = bundle2.getParcelable("payment_method");
                // A payment result replaces both the payment method and the billing address; a
                // missing extra leaves the field null.
                billingAddress = bundle2.getParcelable("address");
                break;

            case 3:
                // The promo result carries a whole PurchaseCost, applied exactly like a fetched
                // one, which also updates promoCode.
                applyPurchaseCost((PurchaseCost)data.getExtras().getParcelable("purchase_cost"));
                break;
            }
            // Runs for every RESULT_OK, including unmatched request codes, and requires
            // detailsAdapter to exist.
            refreshDetailRows();
        }
    }


    /**
     * Positions follow the order in which refreshDetailRows added the rows: 0 shipping, 1 billing,
     * 2 payment, 3 promo; any other position does nothing.
     */
    void onDetailClick(final AdapterView<?> adapterView, View v, int pos, long id) {
        switch (pos) {
            case 0:
                openAddressEditor(Address.Type.SHIPPING);
                break;

            case 1:
                openAddressEditor(Address.Type.BILLING);
                break;

            case 2:
                openPaymentMethodEditor();
                break;

            case 3:
                Intent intent = new Intent();
                intent.setClass(getActivity(), PromoCodeActivity.class);
                startActivityForResult(intent, 3);
                break;

            default: return;
        }
    }

    public void onUseCreditToggle() {
        // The checkbox already holds its new state when the click arrives; the cost is refetched
        // with the current promo code and this credit flag.
        useCredit = useCreditCheckBox.isChecked();
        Observable<PurchaseCost> o = purchaseService.fetchPurchaseCost(promoCode, useCredit);
        addSubscription(o, o.subscribe(new CheckoutFragment$4(this), new CheckoutFragment$5(this)));
    }

    final void placeOrder() {
        if (!canPlaceOrder()) {
            showValidationError();
            // Beyond the toast, a card without a billing address id sends the user straight to the
            // payment editor.
            if (paymentMethod != null && paymentMethod.getBillingAddressId() <= 0) {
                openPaymentMethodEditor();
            }
            return;
        }

        // Only item ids are sent, in cart order.
        ArrayList<Integer> itemIds = new ArrayList<>();
        for (Item i :cartItems) {
            itemIds.add(i.getId());
        }

        // canPlaceOrder has already guaranteed that these three references are non-null with
        // positive ids.
        Purchase newPurchase = new Purchase(
                billingAddress.getId(),
                shippingAddress.getId(),
                paymentMethod.getId(),
                useCredit,
                promoCode,
                itemIds);

        application.showProgress(getActivity());

        Observable<Purchase> o = purchaseService.createPurchase(newPurchase);
        addSubscription(o, o.subscribe(new CheckoutFragment$6(this), new CheckoutFragment$7(this)));
    }

    /**
     * All conditions must hold, and ids of zero or less count as missing. For example, a shipping
     * id of 7 with a billing id of 0 fails on the billing check.
     */
    private boolean canPlaceOrder() {
        return billingAddress  != null && billingAddress.getId()  > 0 &&
               shippingAddress != null && shippingAddress.getId() > 0 &&
               paymentMethod   != null && paymentMethod.getId()   > 0 &&
               paymentMethod.getBillingAddressId() > 0 &&
               cartItems       != null && cartItems.size()        > 0;
    }

    /**
     * Checks shipping before billing, unlike canPlaceOrder, so the toast names the first gap in
     * this order. If no check matches, resId stays 0 and no toast is shown.
     */
    private void showValidationError() {
        int resId = 0;
        if (shippingAddress == null || shippingAddress.getId() <= 0) {
            resId = R.string.error_missing_shipping_address;
        } else if (billingAddress == null || billingAddress.getId() <= 0) {
            resId = R.string.error_missing_billing_address;
        } else if (paymentMethod == null || paymentMethod.getId() <= 0) {
            resId = R.string.error_missing_payment_method;
        } else if (paymentMethod.getBillingAddressId() <= 0) {
            resId = R.string.credit_card_missing_billing_address;
        } else if (cartItems == null || cartItems.size() <= 0) {
            resId = R.string.cart_no_items_error;
        }

        if (resId > 0) {
            Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A billing request falls back to the shipping address when billingAddress is null, so the
     * editor opens pre-filled; a shipping request always gets shippingAddress, which may itself be
     * null.
     */
    private Address getAddressForType(Address.Type addressType) {
        Address address = shippingAddress;
        if (addressType == Address.Type.BILLING && billingAddress != null) {
            address = billingAddress;
        }
        return address;
    }

    private void openAddressEditor(Address.Type addressType) {
        Address address = getAddressForType(addressType);

        Bundle bundle = new Bundle();
        bundle.putParcelable("address", address);
        bundle.putString("address_type", addressType.getSymbol());

        Intent intent = new Intent();
        intent.setClass(getActivity(), AddressActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    final void openPaymentMethodEditor() {
        Address address = getAddressForType(Address.Type.BILLING);
        // Once a payment method exists, its billing address is sent even when null, bypassing the
        // shipping fallback above.
        if (paymentMethod != null)
            address = billingAddress;

        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_method", paymentMethod);
        bundle.putParcelable("billing_address", address);

        Intent intent = new Intent();
        intent.setClass(getActivity(), PaymentMethodActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }


    /**
     * The parameter shadows the injected field; it is the CartService value from the zip. The
     * adapter and its list binding are created only on the first call.
     */
    void updateCartItems(CartService cartService) {
        if (cartAdapter == null) {
            cartAdapter = new CartItemsArrayAdapter(cartItems, getActivity());
            cartItemsListView.setAdapter(cartAdapter);
        }

        cartItems.clear();
        cartItems.addAll(cartService.getItems());
        cartAdapter.notifyDataSetChanged();

        getActivity().invalidateOptionsMenu();

        // An empty cart disables the order button.
        bottomView.getButton().setEnabled(!cartItems.isEmpty());
    }

    void applyAddresses(AddressesCollection addressCollection) {
        // Either value may be null; row titles, details and colors all handle a null address.
        shippingAddress = addressCollection.getPrimaryAddress(Address.Type.SHIPPING);
        billingAddress  = addressCollection.getPrimaryAddress(Address.Type.BILLING);
    }

    /**
     * Only the first payment method is chosen; if its billing address id is positive, the
     * collection entry for that id replaces the billing address set by applyAddresses.
     */
    void applyPaymentMethod(List<PaymentMethod> paymentMethods, AddressesCollection addressesCollection) {
        if (!paymentMethods.isEmpty()) {
            paymentMethod = paymentMethods.get(0);
            if (paymentMethod.getBillingAddressId() > 0) {
                billingAddress = addressesCollection.get(paymentMethod.getBillingAddressId());
            }
        }
    }

    void applyPurchaseCost(PurchaseCost cost) {
        purchaseCost = cost;
        int availableCredit = purchaseCost.getAvailableCredit();
        // The checkbox is only ever made visible here, never hidden; with zero credit it keeps its
        // layout visibility.
        if (availableCredit  > 0) {
            useCreditCheckBox.setText(getString(R.string.use_credit_format, StringUtils.formatDollars(availableCredit)));
            useCreditCheckBox.setVisibility(View.VISIBLE);
        }
        bottomView.bindCost(purchaseCost);
        // promoCode always follows the latest cost, so a cost without a promo clears the code
        // shown in the promo row.
        promoCode = cost.getPromoCode();
    }

    /**
     * The first call creates and appends the four rows, and later calls only update them, so
     * detailRows never holds more than four. detailsAdapter must already be set, which happens in
     * the load success handler.
     */
    final void refreshDetailRows() {
        if (shippingRow != null) {
            shippingRow.setTitle(getShippingTitle());
            shippingRow.setDetail(getShippingDetails());
        } else {
            shippingRow = new CheckoutFragment$CheckoutDetailRow(this, getShippingTitle(), getShippingDetails());
            detailRows.add(shippingRow);
        }

        if (billingRow != null) {
            billingRow.setTitle(getBillingTitle());
            billingRow.setDetail(getBillingDetails());
        } else {
            billingRow = new CheckoutFragment$CheckoutDetailRow(this, getBillingTitle(), getBillingDetails());
            detailRows.add(billingRow);
        }

        if (paymentRow != null) {
            paymentRow.setTitle(getPaymentTitle());
            paymentRow.setDetail(getPaymentDetails());
        } else {
            paymentRow = new CheckoutFragment$CheckoutDetailRow(this, getPaymentTitle(), getPaymentDetails());
            detailRows.add(paymentRow);
        }

        if (promoRow != null) {
            promoRow.setTitle(getPromoTitle());
            promoRow.setDetail(promoCode);
        } else {
            promoRow = new CheckoutFragment$CheckoutDetailRow(this, getPromoTitle(), promoCode);
            // The promo detail color is set once, at creation, and is not changed afterwards.
            promoRow.setDetailColor(getResources().getColor(R.color.highlight_text));
            detailRows.add(promoRow);
        }
        updateRowColors();

        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Only the shipping, billing and payment title colors depend on state; the promo title keeps
     * its initial color.
     */
    private void updateRowColors() {
        int activeColor = getResources().getColor(R.color.black);
        int inactiveColor = getResources().getColor(R.color.highlight_text);
        shippingRow.setTitleColor(shippingAddress == null ? inactiveColor : activeColor);
        billingRow.setTitleColor(billingAddress   == null ? inactiveColor : activeColor);
        paymentRow.setTitleColor(paymentMethod    != null ? activeColor : inactiveColor);
    }

    private String getShippingTitle() {
        return shippingAddress == null ? getString(R.string.add_shipping_address) : getString(R.string.shipping_address) + ":";
    }
    private String getShippingDetails() {
        // Two-line text: street address, then city, state and zip; empty when no address is set.
        return shippingAddress == null ? "" : shippingAddress.getAddress()
                + "\n" + shippingAddress.getCityStateAndZip();
    }

    private String getBillingTitle() {
        return billingAddress == null ? getString(R.string.add_billing_address) : getString(R.string.billing_address) + ":";
    }
    private String getBillingDetails() {
        return billingAddress == null ? "" : billingAddress.getAddress()
                + "\n" + billingAddress.getCityStateAndZip();
    }

    private String getPaymentTitle() {
        return paymentMethod == null ? getString(R.string.add_payment_method) : getString(R.string.payment_method) + ":";
    }
    private String getPaymentDetails() {
        // For example, card type "Visa" with last numbers "1234" gives "Visa ***1234".
        return paymentMethod == null ? "" : paymentMethod.getCardType() + " ***" + paymentMethod.getLastCardNumbers();
    }

    /**
     * Both a null and an empty promo code show the prompt title instead of the labeled one.
     */
    private String getPromoTitle() {
        return promoCode == null || promoCode.isEmpty()
                ? getString(R.string.have_promo_code)
                : getString(R.string.promo_code) + ":";
    }
}
