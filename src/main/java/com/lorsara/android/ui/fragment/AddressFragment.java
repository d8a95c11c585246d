/*
 * Fragment that edits one address of a given type and hands the result back to its host, which it
 * casts to AddressActivity. onCreateView inflates the layout and binds views. It reads the
 * "address" parcelable and the "address_type" string from the arguments, fills the form and picks
 * a title from the type, so arguments must be set before the view is created. onSaveClick
 * validates the form and shows any error in a toast. It returns the original address when nothing
 * changed; otherwise it sends the new address through AddressService and returns the service's
 * result, or toasts the failure message.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.ui.activity.AddressActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.view.AddressForm;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class AddressFragment extends BaseFragment {

    @InjectView(R.id.address_form)
    AddressForm addressForm;

    @Inject
    Application application;
    @Inject
    AddressService addressService;

    static String TAG = "AddressFragment";

    private Address address;
    Address.Type addressType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        // Views must be bound here before addressForm is used a few lines below.
        ButterKnife.inject(this, view);

        address = getArguments().getParcelable("address");
        addressType = Address.Type.fromString(getArguments().getString("address_type"));
        addressForm.setAddress(address);

        // A type not listed here falls to default and leaves the title as it was.
        switch (addressType) {
            case BILLING:
                setTitleRes(R.string.billing_address);
                break;
            case CONSIGNMENT:
                setTitleRes(R.string.from_address);
                break;
            case SHIPPING:
                setTitleRes(R.string.shipping_address);
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    @OnClick(R.id.address_save_button)
    void onSaveClick(View view) {

        String errorMessage = addressForm.validate();
        // An empty message means the form is valid; any other text is shown to the user as is.
        if (errorMessage.isEmpty()) {
            Address newAddress = addressForm.createAddress(addressType);

            // If they didn't change the address any, just return the same thing
            if (!newAddress.equalAddressFields(address)) {
                // Progress is shown before the request starts and hidden in both the success and
                // the error callback, so it never stays up after a reply.
                application.showProgress(getActivity());
                Observable<Address> addressObservable =
                        addressService.createAddress(newAddress);
                addSubscription(addressObservable,
                        addressObservable.subscribe(
                                new Action1<Address>() {
                                    @Override
                                    public void call(Address address) {
                                        // The address passed back is the one the service emits,
                                        // not newAddress; the callback parameter hides the field
                                        // of the same name.
                                        Log.e(TAG, "Returning new address");
                                        application.hideProgress();
                                        ((AddressActivity) getActivity()).finishWithAddress(address, addressType);
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable error) {
                                        application.hideProgress();
                                        // On failure the fragment stays open with the form intact,
                                        // so the user can retry.
                                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }));
            } else {
                // Passing the field returns the very object that came in through the arguments.
                Log.e(TAG, "Returning existing address");
                ((AddressActivity) getActivity()).finishWithAddress(address, addressType);
            }
        } else {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
