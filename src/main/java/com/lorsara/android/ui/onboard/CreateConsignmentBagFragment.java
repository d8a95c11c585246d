/*
 * Address step of ordering a consignment bag. It loads the user's addresses and prefills the form
 * with the primary shipping address. On send it validates the form, saves a new address when
 * needed, and creates the bag. The address fetch and the bag creation each show a progress
 * indicator that their success or failure handler hides, and a created bag replaces this fragment
 * with a confirmation. The attribution source read from the arguments is carried into each created
 * bag.
 */
package com.lorsara.android.ui.onboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.ConsignmentBag;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.api.service.ConsignmentBagService;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.view.AddressForm;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.UIHelper;

import javax.inject.Inject;

import rx.Observable;

public class CreateConsignmentBagFragment extends BaseFragment {

    private final String TAG = "CreateConsignmentBagFragment";

    @Inject AddressService addressService;
    @Inject Application application;
    @Inject ConsignmentBagService consignmentBagService;
    @Inject NavigationHelper navigationHelper;

    /**
     * Attribution source, set in onActivityCreated and read when the bag is built.
     */
    String source;
    AddressForm addressForm;

    /**
     * Primary shipping address from the fetch, null until the fetch succeeds. onSendClick reuses
     * it when the form fields are unchanged.
     */
    Address address;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_address, container, false);
        // Binds addressForm and the send click to this fragment through the generated view
        // injector.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();

        // Falls back to "sell" both when there are no arguments and when the arguments lack the
        // key. For example, a bundle holding only other extras yields "sell".
        source = arguments != null
                ? arguments.getString(CreateConsignmentBagActivity.EXTRA_ATTRIBUTION_SOURCE, CreateConsignmentBagActivity.SELL_SOURCE)
                : CreateConsignmentBagActivity.SELL_SOURCE;

        application.showProgress(getActivity());

        Observable<AddressesCollection> observable = addressService.fetchAddresses();
        addSubscription(observable, observable.subscribe(new CreateConsignmentBagFragment$1(this), new CreateConsignmentBagFragment$2(this)));
    }

    @Override public boolean shouldInject() { return true; }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        UIHelper.showMenuItem(menu, R.id.action_next, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_next:
                navigationHelper.openConsignmentBag((BaseActivity) getActivity());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void onSendClick(View view) {
        // A non-empty message means validation failed; an empty or null message lets the send go
        // ahead.
        String error = addressForm.validate();
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return;
        }

        Address updatedAddress = addressForm.createAddress(Address.Type.CONSIGNMENT);
        // When the fields match the fetched address, the fetched object is used together with its
        // id, so createBag does not save a duplicate address.
        if (updatedAddress.equalAddressFields(address)) updatedAddress = address;

        application.showProgress(getActivity());

        Observable<ConsignmentBag> bagObservable = createBag(updatedAddress);
        addSubscription(bagObservable, bagObservable.subscribe(new CreateConsignmentBagFragment$3(this), new CreateConsignmentBagFragment$4(this)));
    }

    // Saves the address first when it has no id yet, then orders the bag for it
    private Observable<ConsignmentBag> createBag(Address address) {
        Observable<Address> addressObservable;

        // An id above zero is treated as already saved and emitted directly; any other id goes to
        // createAddress first. For example, an unchanged fetched address with id 42 goes through
        // just.
        if (address.getId() > 0) {
            addressObservable = Observable.just(address);
        }
        else {
            addressObservable = addressService.createAddress(address);
        }

        // flatMap waits for the address and then chains the bag request, so a failure in either
        // step reaches the single error handler set in onSendClick.
        return addressObservable.flatMap(new CreateConsignmentBagFragment$5(this));
    }
}
