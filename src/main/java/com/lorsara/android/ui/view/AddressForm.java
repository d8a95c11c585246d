/*
 * Edits a postal address through injected text fields and a state spinner, copying values in with
 * setAddress and out with createAddress. The selected state is kept in the state field rather than
 * read from the spinner at copy time, and it starts as the adapter's first item, which validate
 * treats as no choice made. validate checks the fields in a fixed order and returns the message
 * for the first failure, or an empty string when all pass.
 */
package com.lorsara.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemSelected;

import com.lorsara.android.R;
import com.lorsara.android.adapter.AddressStateAdapter;
import com.lorsara.android.api.resource.Address;

public class AddressForm extends RelativeLayout {


    @InjectView(R.id.address_first_name_edit_text)
    public EditText firstNameEditText;

    @InjectView(R.id.address_last_name_edit_text)
    public EditText lastNameEditText;

    @InjectView(R.id.address_address_edit_text)
    public EditText addressEditText;

    @InjectView(R.id.address_address2_edit_text)
    public EditText address2EditText;

    @InjectView(R.id.address_city_edit_text)
    public EditText cityEditText;

    @InjectView(R.id.address_state_spinner)
    public Spinner stateSpinner;

    @InjectView(R.id.address_zip_edit_text)
    public EditText zipEditText;

    private AddressStateAdapter stateAdapter;
    /**
     * State names from resources, searched by setAddress to find the spinner position of a stored
     * state.
     */
    private String[] states;
    /**
     * Currently chosen state name, updated by the spinner's selection listener and by setAddress.
     */
    String state;

    public AddressForm(Context context) {
        super(context);
        initView();
    }

    public AddressForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.activity_select_address_add_or_edit, this);

        // The annotated fields stay null until this injection runs, so it must come before the
        // adapter and listener setup below.
        ButterKnife.inject(this, view);

        stateAdapter = new AddressStateAdapter(getContext());
        states = getResources().getStringArray(R.array.address_states);
        // Starts as the first adapter item, the value validate rejects, so an untouched spinner
        // fails validation.
        state = (String)stateAdapter.getItem(0);
        stateSpinner.setAdapter(stateAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                state = (String) adapterView.getAdapter().getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    @OnItemSelected(R.id.address_state_spinner)
    void onStateSelected(AdapterView<?> adapterView, View view, int i, long l) {
        state = states[i];
    }


    public Address createAddress(Address.Type type) {
        Address address = new Address(type);
        copyToAddress(address);
        return address;
    }

    /**
     * A null address is ignored. The optional second line falls back to an empty string when its
     * field has no text.
     */
    private void copyToAddress(Address address) {
        if (address != null) {

            address.setFirstName(firstNameEditText.getText().toString());
            address.setLastName(lastNameEditText.getText().toString());
            address.setAddress(addressEditText.getText().toString());
            address.setAddress2(address2EditText.getText() != null ? address2EditText.getText().toString() : "");
            address.setCity(cityEditText.getText().toString());
            address.setState(state);
            address.setZip(zipEditText.getText().toString());
        }
    }

    public void setAddress(Address address) {
        if (address != null) {
            firstNameEditText.setText(address.getFirstName());
            lastNameEditText.setText(address.getLastName());
            addressEditText.setText(address.getAddress());
            address2EditText.setText(address.getAddress2());
            cityEditText.setText(address.getCity());

            state = address.getState();
            int index = 0;
            // Exact, case-sensitive match; with three entries and the state equal to the third,
            // the loop stops at 2, and with no match it ends at 3, which the check below resets to
            // 0.
            while (index < states.length && !states[index].equals(state)) {
                index++;
            }
            // Unknown state: fall back to the first entry
            if (index > states.length-1) {
                index = 0;
            }
            stateSpinner.setSelection(index);

            zipEditText.setText(address.getZip());
        }
    }

    public String validate() {
        String error = "";
        // Only the first failure is reported, so a missing first or last name hides every later
        // problem.
        if (TextUtils.isEmpty(firstNameEditText.getText()) || TextUtils.isEmpty(lastNameEditText.getText())) {
            error = getResources().getString(R.string.required_first_and_last_names);
        } else if (!com.lorsara.android.util.Util.matchesPattern(addressEditText, "\\S.{2,}\\S")) {
            error = getResources().getString(R.string.enter_valid_address);
        } else if (!com.lorsara.android.util.Util.matchesPattern(cityEditText, "\\S.*\\S")) {
            error = getResources().getString(R.string.enter_valid_city);
        } else if (state.equals(stateAdapter.getItem(0))) {
            error = getResources().getString(R.string.choose_state);
        } else if (!com.lorsara.android.util.Util.matchesPattern(zipEditText, "\\d{5}")) {
            error = getResources().getString(R.string.enter_zip_with_5_digits);
        }
        return error;
    }
}
