/*
 * Form for entering a payment card and a billing address, then creating a payment method from
 * them. onCreateView inflates the layout, binds views through ButterKnife, attaches the
 * card-number formatter, makes the date field tap-only, and reads the billing address from the
 * arguments. Tapping the address opens AddressActivity with request code 1, and onActivityResult
 * stores the address it returns. On save, getValidationError must return an empty string;
 * fillCardDetails then builds the request, and the result is passed to the hosting
 * PaymentMethodActivity, while a failure is shown as a toast.
 */
package com.lorsara.android.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.CardDetails;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.api.service.PaymentMethodService;
import com.lorsara.android.ui.activity.AddressActivity;
import com.lorsara.android.ui.activity.PaymentMethodActivity;
import com.lorsara.android.ui.checkout.CustomDatePickerDialog;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.Util;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class PaymentMethodFragment extends BaseFragment {

    @Inject
    PaymentMethodService paymentMethodService;
    @Inject
    Application application;
    EditText cardNumberEditText;
    EditText dateEditText;
    EditText cvcEditText;
    TextView billingAddressTextView;
    /**
     * Log tag used when card creation fails.
     */
    static String TAG = "PaymentMethodFragment";
    private PaymentMethod paymentMethod;
    /**
     * May be null, in which case formatAddress shows the no_items text and validation rejects the
     * form.
     */
    Address billingAddress;
    /**
     * The year, month and day picked in the date dialog; month is zero-based as DatePicker reports
     * it, and all stay 0 until a date is first chosen.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    // groups the card number in blocks of four digits, at most 16 digits
    TextWatcher cardNumberWatcher = new TextWatcher() {
        public void beforeTextChanged (CharSequence s, int start, int count, int after) { // do nothing
        }
        public void onTextChanged (CharSequence s, int start, int before, int count) { // do nothing
        }
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0)
                return;
            // Worked example: typing 13 digits such as "1234567890123" gives length 13, so a space
            // is inserted at 12, then at 8, then at 4, which yields "1234 5678 9012 3"; a 17th
            // digit is cut off before any spaces are inserted.
            String str = editable.toString().replace(" ", "");
            Editable ed = Editable.Factory.getInstance().newEditable(str);
            if (ed.length() > 16) ed.delete(16, ed.length());
            if (ed.length() > 12) ed.insert(12, " ");
            if (ed.length() > 8 ) ed.insert(8, " ");
            if (ed.length() > 4) ed.insert(4, " ");
            // detached while setting the text to avoid looping
            cardNumberEditText.removeTextChangedListener(this);
            cardNumberEditText.setText(ed.toString());
            cardNumberEditText.setSelection(ed.length());
            cardNumberEditText.addTextChangedListener(this);
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.payment_method_fragment, container, false);
        ButterKnife.inject(this, view);

        cardNumberEditText.addTextChangedListener(cardNumberWatcher);
        // Without a key listener the keyboard cannot edit the field, so only updateDateText writes
        // it, which keeps the MM/year format that fillCardDetails splits.
        dateEditText.setKeyListener(null);
        dateEditText.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
              boolean consume = false;
              // Only ACTION_UP opens the picker, so one tap opens one dialog; other events are not
              // consumed. The field stays empty until a date has been chosen.
              if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                  // Rewrites the field from the stored selection before the picker opens, once a
                  // date exists.
                  if (selectedYear > 0) {
                      updateDateText();
                  }
                  showDatePicker();
                  consume = true;
              }
              return consume;
          }
        });

        paymentMethod = getArguments().getParcelable("payment_method");
        billingAddress = getArguments().getParcelable("billing_address");
        // Shows the argument address, or the no_items text when none was passed.
        billingAddressTextView.setText(formatAddress(billingAddress));

        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (Activity.RESULT_CANCELED) returns before data is read.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case 1:
                // Request code 1 matches the one used in onBillingAddressClick.
                billingAddress = data.getExtras().getParcelable("address");
                billingAddressTextView.setText(formatAddress(billingAddress));
                break;
        }
    }

    void onBillingAddressClick(View v) {
        Bundle args = new Bundle();
        args.putParcelable("address", billingAddress);
        // Tells AddressActivity that a billing address is wanted, and passes the current one under
        // "address".
        args.putString("address_type", Address.Type.BILLING.getSymbol());
        Intent intent = new Intent();
        intent.setClass(getActivity(), AddressActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, 1);
    }

    void onSaveClick(View v) {
        String error = getValidationError();
        // An empty string means every check passed; any other value is the message to show.
        if (error.isEmpty()) {
            CardDetails cardDetails = new CardDetails();
            fillCardDetails(cardDetails);
            application.showProgress(getActivity());
            Observable<PaymentMethod> request = paymentMethodService.createPaymentMethod(cardDetails, billingAddress);
            addSubscription(request, request.subscribe(new Action1<PaymentMethod>() {
                @Override
                public void call(PaymentMethod response) {
                    // The success path casts the host activity, so this fragment must be hosted by
                    // PaymentMethodActivity.
                    application.hideProgress();

                    ((PaymentMethodActivity)getActivity()).finishWithPaymentMethod(response, billingAddress);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    Log.e(TAG, "Card error", e);
                    application.hideProgress();
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }

    }

    public String getValidationError() {
        // Accepts 12 digits, or 14 to 16 digits, in the space-grouped form produced by the
        // watcher; the 13-digit example "1234 5678 9012 3" fails because its last group has one
        // digit.
        if (!Util.matchesPattern(cardNumberEditText, "\\d{4} \\d{4} \\d{4}(?: \\d{2,4})?")) // invalid
            return getString(R.string.invalid_card_number);
        if (dateEditText.getText().toString().length() == 0) // invalid
            return getString(R.string.invalid_date);
        if (!Util.matchesPattern(cvcEditText, "\\d{3,4}")) // invalid
            return getString(R.string.invalid_cvc);
        // The address must also carry a positive id, not just be present.
        if (billingAddress == null || billingAddress.getId() <= 0) // invalid
            return getString(R.string.invalid_address);
        return "";
    }

    public void fillCardDetails(CardDetails cardDetails) {
        // Spaces added by the watcher are stripped so that only digits are sent.
        cardDetails.setNumber(cardNumberEditText.getText().toString().replace(" ", ""));
        // Relies on the "%02d/%d" text from updateDateText: "03/" followed by the year gives month
        // 3 and then the year.
        String[] rawDate = dateEditText.getText().toString().split("/");
        cardDetails.setExpMonth(Integer.valueOf(rawDate[0]));
        cardDetails.setExpYear(Integer.valueOf(rawDate[1]));
        cardDetails.setCvc(cvcEditText.getText().toString());
    }

    final void showDatePicker() {
        CustomDatePickerDialog dialog = new CustomDatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(
                            DatePicker view,
                            int year,
                            int month,
                            int day){

                        selectedYear = year;
                        selectedMonth = month;
                        selectedDay = day;
                        updateDateText();
                    }
                },
                selectedYear,
                selectedMonth,
                selectedDay);
        dialog.show();
    }

    final void updateDateText() {
        // Adds one to the zero-based month, so month 0 is written as "01".
        dateEditText.setText(String.format("%02d/%d", selectedMonth + 1, selectedYear));
    }

    private String formatAddress(Address address) {
        return (address == null ? getString(R.string.no_items) :
                address.getAddress() + "\n" + address.getCityStateAndZip());
    }
}
