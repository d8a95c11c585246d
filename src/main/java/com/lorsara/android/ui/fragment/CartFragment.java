/*
 * Shows the shopping cart and lets the user open or remove items. onCreateView binds the views and
 * zips four service calls into one ResponseHolder; when it arrives, the list, the checkout button
 * and the cost panel are filled. The options menu toggles editMode. In EDIT, tapping a row removes
 * that item and refetches the cost; in NORMAL, tapping a row opens the item. The items list is
 * shared with the adapter, so every refresh changes it in place.
 */
package com.lorsara.android.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.R;
import com.lorsara.android.adapter.CartItemsArrayAdapter;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.checkout.BottomView;
import com.lorsara.android.ui.checkout.CheckoutActivity;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;

public class CartFragment extends BaseFragment {

    @Inject Bus bus;
    @Inject Application application;
    @Inject BrandsService brandsService;
    @Inject ItemPropertiesService itemPropertiesService;
    @Inject CartService cartService;
    @Inject PurchaseService purchaseService;
    @Inject NavigationHelper navigationHelper;

    @InjectView(R.id.cart_items)
    ListView cartItemsListView;

    @InjectView(R.id.cart_page_bottom_view)
    BottomView bottomView;

    MenuItem editMenuItem;

    /**
     * The adapter is built over this same list instance, so refreshes must clear and refill it,
     * never reassign it.
     */
    List<Item> items = new ArrayList<>();

    private PurchaseCost purchaseCost;
    private CartItemsArrayAdapter adapter;
    private EditMode editMode = EditMode.NORMAL;

    /**
     * Packs the four zipped results into one holder; zip emits only once each source has produced
     * a value.
     */
    private final Func4<
            List<Integer>, ItemProperties, CartService, PurchaseCost, ResponseHolder> combiner = new
            Func4<List<Integer>, ItemProperties, CartService, PurchaseCost, ResponseHolder>() {
                @Override public ResponseHolder call(
                        List<Integer> brandIds, ItemProperties properties, CartService cartService,
                        PurchaseCost cost
                ) {
                    return new ResponseHolder(brandIds, properties, cartService, cost);
                }
            };

    @Override public boolean shouldInject() {
        return true;
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.cart_fragment, container, false);
        // Must run before the next line, which reads bottomView.
        ButterKnife.inject(this, view);
        bottomView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                application.showProgress(getActivity());
                Intent intent = new Intent();
                intent.setClass(getActivity(), CheckoutActivity.class);
                startActivity(intent);
            }
        });

        setHasOptionsMenu(true);

        // This progress indicator is hidden in both the success and the error callback.
        application.showProgress(getActivity());
        // If any of the four calls fails, the error callback runs and none of the results are
        // shown.
        Observable<ResponseHolder> obs = Observable.zip(
                brandsService.fetchListableBrands(), itemPropertiesService.fetch(),
                cartService.fetchCartItems(), purchaseService.fetchPurchaseCost("", false),
                combiner
        );

        addSubscription(obs, obs.subscribe(new Action1<ResponseHolder>() {
            @Override public void call(final ResponseHolder holder) {
                application.hideProgress();
                bus.post(new Event.CartScreenLoaded());
                final Resources resources = getResources();
                bottomView.getButton().setText(resources.getString(R.string.cart_page_button));
                // editMenuItem is assigned only in onCreateOptionsMenu, which may not have run yet:
                // redrawing the menu sets its title through onPrepareOptionsMenu.
                getActivity().invalidateOptionsMenu();
                // The list is filled before the cost, and updateCartItems creates the adapter on
                // its first call.
                updateCartItems(holder.cartService);
                showPurchaseCost(holder.cost);

                // An empty cart only shows a message here and the screen stays open, unlike
                // removal of the last item, which finishes the activity.
                if (holder.cartService.size() <= 0) {
                    Toast.makeText(getActivity(), getString(R.string.cart_no_items_error), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable e) {
                application.hideProgress();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

        return view;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.item_actions, menu);
        // This item's title switches between edit and cancel-edit text according to editMode.
        editMenuItem = menu.findItem(R.id.action_clear);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This menu item toggles edit mode; it does not clear the cart by itself.
            case R.id.action_clear:
                toggleEditMode();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        // Each menu redraw reapplies the title that matches the current editMode.
        updateEditTitle();
    }

    @OnItemClick(R.id.cart_items)
    void onCartItemClick(AdapterView<?> itemsView, View v, int position, long id) {
        // position indexes items directly, which matches the list rows because the adapter is
        // built on the same list.
        if (editMode == EditMode.EDIT) {
            removeItemAt(position);
        } else {
            navigationHelper.openItem(((BaseActivity) getActivity()), items.get(position).getId(),
                    true);
        }
    }

    private void removeItemAt(int position) {
        Item item = items.get(position);
        // The cost is fetched only after the removal succeeds, so it reflects the smaller cart;
        // the CartService value emitted by the removal is passed to the fetch step but not used
        // there.
        Observable<PurchaseCost> obs = cartService.removeItem(item.getId())
                .flatMap(new Func1<CartService, Observable<PurchaseCost>>() {
                    @Override
                    public Observable<PurchaseCost> call(CartService cartService) {
                        return purchaseService.fetchPurchaseCost("", false);
                    }
                });

        addSubscription(obs, obs.subscribe(new Action1<PurchaseCost>() {
            @Override
            public void call(PurchaseCost purchaseCost) {
                // This reads the injected cartService field, not the value emitted by the removal.
                updateCartItems(cartService);
                updateEditTitle();
                // Removing the last item shows a message and closes the activity, so the cost is
                // not shown in that case.
                if (items.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.cart_no_items_error), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    showPurchaseCost(purchaseCost);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the list and cost stay as they were.
                Toast.makeText(getActivity(), getString(R.string.cart_item_remove_error), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Toggles between NORMAL and EDIT mode, tells the adapter whether rows are deletable and
     * redraws them.
     */
    private void toggleEditMode() {
        // For example, NORMAL becomes EDIT and EDIT becomes NORMAL.
        editMode = editMode == EditMode.NORMAL ? EditMode.EDIT : EditMode.NORMAL;
        updateEditTitle();
        // Before the first load there are no rows; the adapter takes the mode when it is made.
        if (adapter != null) {
            adapter.setDeletable(editMode == EditMode.EDIT);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on menu redraw, on toggle and after each removal; NORMAL shows cart_edit and EDIT
     * shows cart_cancel_edit.
     */
    final void updateEditTitle() {
        editMenuItem.setTitle(editMode == EditMode.NORMAL
                ? R.string.cart_edit
                : R.string.cart_cancel_edit);
    }

    private void updateCartItems(CartService cartService) {
        // The adapter is created lazily and takes the current edit mode, so a toggle made before
        // the first load still applies.
        if (adapter == null) {
            adapter = new CartItemsArrayAdapter(items, getActivity());
            adapter.setDeletable(editMode == EditMode.EDIT);
            cartItemsListView.setAdapter(adapter);
        }

        // The list is changed in place so the existing adapter sees the new contents before it is
        // notified.
        items.clear();
        items.addAll(cartService.getItems());
        adapter.notifyDataSetChanged();

        // Checkout is possible only when at least one item is listed.
        bottomView.getButton().setEnabled(!items.isEmpty());
    }

    private void showPurchaseCost(PurchaseCost purchaseCost) {
        this.purchaseCost = purchaseCost;
        // The cost is kept in a field and the bottom panel is rebound with each new value.
        bottomView.bindCost(purchaseCost);
    }

    private enum EditMode {
        NORMAL,
        EDIT
    }

    /**
     * Filled once by the combiner for each zipped emission; the success callback reads only
     * cartService and cost.
     */
    class ResponseHolder {
        public List<Integer> brandIds;
        public ItemProperties properties;
        public CartService cartService;
        public PurchaseCost cost;

        ResponseHolder(List brandIds, ItemProperties properties, CartService cartService, PurchaseCost cost) {
            this.brandIds = brandIds;
            this.properties = properties;
            this.cartService = cartService;
            this.cost = cost;
        }
    }
}
