/*
 * Robolectric tests of checkout and the address, card and promo screens it starts, each run
 * against an ApiServer started in setUp. The main test takes a signed-in user from the cart's
 * checkout button through each detail row. Each row click starts a screen that the test fills and
 * saves. returnResult then hands that screen's result back to checkout before the rows and cost
 * are read. Other tests drive the forms alone, checking validation messages through ShadowToast
 * and the order in which fields are checked.
 */
package com.lorsara.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.ui.activity.AddressActivity;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.activity.PaymentMethodActivity;
import com.lorsara.android.ui.activity.PromoCodeActivity;
import com.lorsara.android.ui.checkout.BottomView;
import com.lorsara.android.ui.checkout.CheckoutFragment;
import com.lorsara.android.ui.fragment.PostPurchaseFragment;
import com.lorsara.android.ui.view.AddressForm;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.lorsara.stubserver.ApiServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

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
     * Carol, with nothing on file, is told to add a shipping address, adds it and a card through the
     * rows, applies a promo code and her credit; the billing stand-in declines the order until it
     * is told to accept, and then the order completes.
     */
    @Test
    public void checkoutRowsAddAddressCardPromoAndCreditThenOrderCompletes() throws Exception {
        Host.signIn(server, "carol@example.com", "password3");
        // Fills the cart with items 3 and 8 straight through CartService, waiting for each add.
        CartService cart = Application.getObjectGraph().get(CartService.class);
        Host.await(cart.addItem(3));
        Host.await(cart.addItem(8));
        Activity cartScreen = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        bottom(cartScreen).getButton().performClick();
        // The checkout screen is the activity the cart's button started.
        Activity checkout = Host.follow(cartScreen);
        ListView rows = (ListView) checkout.findViewById(R.id.checkout_details_list);
        // With no address on file, row 0 asks for a shipping address.
        assertEquals("Add shipping address", text(rows.getChildAt(0), R.id.detail_title));
        assertEquals("$83 $19 $102", cost(checkout));
        bottom(checkout).getButton().performClick();
        // Placing the order before an address exists is refused with this toast.
        assertEquals("Please add a shipping address", ShadowToast.getTextOfLatestToast());

        // Clicks row 0 at position 0 with id 0, as a tap on the list would.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Each nextStarted call takes the next recorded start off the queue, so it is read right
        // after the click that made it.
        Intent started = nextStarted();
        Activity address = Host.launch(started);
        AddressForm form = (AddressForm) address.findViewById(R.id.address_form);
        form.firstNameEditText.setText("Carol");
        form.lastNameEditText.setText("Chen");
        form.addressEditText.setText("12 Oak Ave");
        form.cityEditText.setText("Portland");
        // The spinner is set by the position of "OR" in the address_states array.
        form.stateSpinner.setSelection(Arrays.asList(address.getResources().getStringArray(R.array.address_states)).indexOf("OR"));
        form.zipEditText.setText("97201");
        address.findViewById(R.id.address_save_button).performClick();
        Host.settle();
        // The address screen must have finished after saving; its result is then delivered to
        // checkout.
        returnResult(checkout, started, address);
        assertEquals("Shipping address:", text(rows.getChildAt(0), R.id.detail_title));
        // A saved address shows the street on one line and city, state and ZIP on the next.
        assertEquals("12 Oak Ave\nPortland, OR 97201", text(rows.getChildAt(0), R.id.detail_text));

        rows.performItemClick(rows.getChildAt(2), 2, 0);
        started = nextStarted();
        Activity card = Host.launch(started);
        // The card screen receives the new shipping address as its billing address.
        assertEquals("12 Oak Ave\nPortland, OR 97201", text(card, R.id.billing_address));
        type(card, R.id.card_number, "4000056655665556");
        // Month 6 is 0-based, so it means July and reads 07/2030.
        pickExpiry(card, 2030, 6);
        assertEquals("07/2030", text(card, R.id.date));
        type(card, R.id.cvc, "123");
        card.findViewById(R.id.save).performClick();
        Host.settle();
        returnResult(checkout, started, card);
        // After the card returns, row 1 shows the same address the card screen used for billing.
        assertEquals("12 Oak Ave\nPortland, OR 97201", text(rows.getChildAt(1), R.id.detail_text));
        // The card shows as its brand and last four digits: 4000056655665556 ends in 5556.
        assertEquals("Visa ***5556", text(rows.getChildAt(2), R.id.detail_text));

        rows.performItemClick(rows.getChildAt(3), 3, 0);
        started = nextStarted();
        Activity promo = Host.launch(started);
        type(promo, R.id.promo_code_edit_text, "WELCOME10");
        promo.findViewById(R.id.promo_apply_button).performClick();
        Host.settle();
        returnResult(checkout, started, promo);
        assertEquals("WELCOME10", text(rows.getChildAt(3), R.id.detail_text));
        // 10% of the 8300-cent subtotal is 830, shown as -$8. The total falls from $102 to $94
        // because cents are dropped: with 1990 shipping, 10290 less 830 is 9460.
        assertEquals("-$8", text(checkout, R.id.txt_promo_discount));
        assertEquals("$83 $19 $94", cost(checkout));

        TextView useCredit = (TextView) checkout.findViewById(R.id.use_credit_checkbox);
        // The checkbox label shows the available credit, here $5.
        assertEquals("Use my credit ($5)", useCredit.getText().toString());
        useCredit.performClick();
        Host.settle();
        // The $5 credit takes the total from $94 to $89.
        assertEquals("-$5", text(checkout, R.id.txt_credit_discount));
        assertEquals("$83 $19 $89", cost(checkout));

        bottom(checkout).getButton().performClick();
        Host.settle();
        // Until the server is told to accept payments it declines them, and checkout stays on
        // CheckoutFragment.
        assertEquals("Payment was declined", ShadowToast.getTextOfLatestToast());
        assertTrue(checkout.getFragmentManager().findFragmentById(R.id.content_fragment) instanceof CheckoutFragment);

        // Makes the server accept payments, and the same button is pressed again.
        server.setPaymentsAccepted(true);
        bottom(checkout).getButton().performClick();
        Host.settle();
        assertTrue(checkout.getFragmentManager().findFragmentById(R.id.content_fragment) instanceof PostPurchaseFragment);
        // The purchase event records the whole-dollar total and subtotal, 89 and 83, matching the
        // screen.
        assertTrue(MixpanelAPI.tracked.contains("track Purchase created {\"total\":89,\"subtotal\":83}"));
    }

    /**
     * A ZIP code or card number that fails the form's check is refused with its message and the
     * screen stays, so nothing is sent; an unknown promo code is refused with the app's message.
     */
    @Test
    public void mistakesAreRefusedBeforeAnythingIsSent() throws Exception {
        Host.signIn(server, "dave@example.com", "password4");
        Activity address = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("address_type", "shipping"));
        AddressForm form = (AddressForm) address.findViewById(R.id.address_form);
        // Fills every field but gives a three-digit ZIP, so the ZIP is the only field that fails.
        form.setAddress(address("972"));
        address.findViewById(R.id.address_save_button).performClick();
        Host.settle();
        assertEquals("Please enter a 5-digit ZIP code", ShadowToast.getTextOfLatestToast());
        // A refused form leaves its screen open.
        assertFalse(address.isFinishing());

        // Passes a complete billing address, so the card number is the only field that can fail.
        Activity card = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("billing_address", address("97201")));
        // Thirteen digits, which the number check refuses.
        type(card, R.id.card_number, "4242 4242 4242 4");
        pickExpiry(card, 2030, 6);
        type(card, R.id.cvc, "123");
        card.findViewById(R.id.save).performClick();
        Host.settle();
        assertEquals("Please enter a valid card number", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        Activity promo = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PromoCodeActivity.class));
        EditText code = (EditText) promo.findViewById(R.id.promo_code_edit_text);
        code.setText("BOGUS");
        promo.findViewById(R.id.promo_apply_button).performClick();
        Host.settle();
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast());
        // A refused code is cleared from the field.
        assertEquals("", code.getText().toString());
        assertFalse(promo.isFinishing());

        // A code applied just before the screen is closed gets its reply after the screen is gone;
        // a crash then reaches the main thread's uncaught-exception handler, as it would end the app.
        final List<Throwable> crashes = new ArrayList<Throwable>();
        // Records any crash during settling instead of letting it end the run. Setting the handler
        // back to null afterwards returns the thread to default handling for later tests.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        Activity closing = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PromoCodeActivity.class));
        ((EditText) closing.findViewById(R.id.promo_code_edit_text)).setText("WELCOME10");
        closing.findViewById(R.id.promo_apply_button).performClick();
        // Destroys the screen before its apply request is answered, so the reply arrives at a
        // destroyed activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(closing);
        Host.settle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Comparing the list's text makes a failure print the recorded crashes.
        assertEquals("[]", crashes.toString());
    }

    /** The address form reports the first failing field in form order (an empty name first), and passes a complete address. */
    @Test
    public void addressFormChecksFieldsInOrder() {
        // Built without an activity. validate returns the first failing message, or an empty
        // string when every field passes.
        AddressForm form = new AddressForm(RuntimeEnvironment.getApplication());
        form.firstNameEditText.setText("Dave");
        assertEquals("Please enter first and last names", form.validate());
        form.lastNameEditText.setText("Diaz");
        // A street made of a number and a space is refused.
        form.addressEditText.setText("12 ");
        assertEquals("Please enter a valid street address", form.validate());
        form.addressEditText.setText("12 Oak Ave");
        // A city of only whitespace is refused.
        form.cityEditText.setText(" ");
        assertEquals("Please enter a valid city", form.validate());
        form.cityEditText.setText("Portland");
        // No state has been chosen yet.
        assertEquals("Please choose a state", form.validate());
        // setAddress fills every field, including the state TX, so only the ZIP fails. 9720a is
        // five characters, but one of them is a letter.
        form.setAddress(address("9720a"));
        assertEquals("Please enter a 5-digit ZIP code", form.validate());
        form.zipEditText.setText("97201");
        assertEquals("", form.validate());
    }

    /** The card number is grouped in fours and cut at 16 digits; then date, CVC and billing address are checked in turn. */
    @Test
    public void cardFormGroupsNumberAndChecksDateCvcAndAddress() throws Exception {
        // Casting to Address picks one putExtra overload, since a bare null would match several.
        // The screen starts with no billing address.
        Activity card = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class)
                .putExtra("billing_address", (Address) null));
        EditText number = (EditText) card.findViewById(R.id.card_number);
        // Twenty digits are cut to sixteen and grouped in fours.
        number.setText("42424242424242429999");
        assertEquals("4242 4242 4242 4242", number.getText().toString());
        // Cancelling the picker leaves no date, so save reports the expiry first.
        openExpiry(card).cancel();
        assertEquals("Please enter a valid expiration date", save(card));
        pickExpiry(card, 2030, 6);
        // Two digits are too few for a security code. Four pass, leaving the missing billing
        // address as the next failure.
        type(card, R.id.cvc, "12");
        assertEquals("Please enter a valid security code", save(card));
        type(card, R.id.cvc, "1234");
        assertEquals("Please add a billing address", save(card));
    }

    private static Address address(String zip) {
        Address address = new Address(Address.Type.BILLING);
        address.setFirstName("Dave");
        address.setLastName("Diaz");
        address.setAddress("5 Elm St");
        address.setCity("Austin");
        address.setState("TX");
        address.setZip(zip);
        return address;
    }

    /** Taps the expiry field and returns the picker it opens. */
    private static DatePickerDialog openExpiry(Activity card) {
        // The picker opened by the tap is the latest dialog shown.
        View date = card.findViewById(R.id.date);
        Host.tap(date, date);
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Sets a month (0-based) and year in the expiry picker. */
    private static void pickExpiry(Activity card, int year, int month) {
        DatePickerDialog picker = openExpiry(card);
        // The day is fixed at 1, since the field shows only month and year.
        picker.updateDate(year, month, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the field shows the chosen date.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the card form's save button and returns the message it shows. */
    private static String save(Activity card) {
        card.findViewById(R.id.save).performClick();
        // Runs the save's posted work, so its toast is recorded before being read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted() {
        // Reads from the application's shadow, which records starts made from any of its
        // activities. Each call removes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    private static void returnResult(Activity caller, Intent started, Activity done) throws Exception {
        // The finished screen must have called finish. Its result code and data intent are then
        // delivered to caller as onActivityResult.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Host.settle();
    }

    private static BottomView bottom(Activity activity) {
        return (BottomView) activity.findViewById(R.id.cart_page_bottom_view);
    }

    /**
     * Searches the activity's whole window, not just one view.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String cost(Activity activity) {
        View view = bottom(activity);
        return text(view, R.id.txt_subtotal) + " " + text(view, R.id.txt_shipping) + " " + text(view, R.id.txt_total);
    }
}
