/*
 * Binds CheckoutFragment into Dagger's object graph. attach asks the Linker for one binding per
 * injected dependency, plus the BaseFragment members binding. getDependencies reports all of them
 * as members-injection dependencies, and injectMembers copies each resolved instance into the
 * fragment's package-private fields. attach must run before get or injectMembers, since until then
 * every binding field is null. get builds a fresh fragment through the no-argument constructor and
 * then injects it.
 */
package com.lorsara.android.ui.checkout;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.PaymentMethodService;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CheckoutFragment$$InjectAdapter extends Binding<CheckoutFragment>
    implements MembersInjector<CheckoutFragment>, Provider<CheckoutFragment> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<BrandsService> brandsService;
  private Binding<CartService> cartService;
  private Binding<AddressService> addressService;
  private Binding<PurchaseService> purchaseService;
  private Binding<PaymentMethodService> paymentMethodService;
  private Binding<BaseFragment> baseFragmentMembers;

  public CheckoutFragment$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false marks the
    // binding as not singleton, so each get returns a new fragment.
    super("com.lorsara.android.ui.checkout.CheckoutFragment", "members/com.lorsara.android.ui.checkout.CheckoutFragment", false, CheckoutFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", CheckoutFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CheckoutFragment.class, getClass().getClassLoader());
    brandsService = (Binding<BrandsService>) linker.requestBinding("com.lorsara.android.api.service.BrandsService", CheckoutFragment.class, getClass().getClassLoader());
    cartService = (Binding<CartService>) linker.requestBinding("com.lorsara.android.api.service.CartService", CheckoutFragment.class, getClass().getClassLoader());
    addressService = (Binding<AddressService>) linker.requestBinding("com.lorsara.android.api.service.AddressService", CheckoutFragment.class, getClass().getClassLoader());
    purchaseService = (Binding<PurchaseService>) linker.requestBinding("com.lorsara.android.api.service.PurchaseService", CheckoutFragment.class, getClass().getClassLoader());
    paymentMethodService = (Binding<PaymentMethodService>) linker.requestBinding("com.lorsara.android.api.service.PaymentMethodService", CheckoutFragment.class, getClass().getClassLoader());
    // Requests the members-only key, so BaseFragment's field injection is reused without needing a
    // provider for BaseFragment itself.
    baseFragmentMembers = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", CheckoutFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because the fragment
    // receives its dependencies through fields rather than constructor parameters.
    injectMembersBindings.add(application);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(brandsService);
    injectMembersBindings.add(cartService);
    injectMembersBindings.add(addressService);
    injectMembersBindings.add(purchaseService);
    injectMembersBindings.add(paymentMethodService);
    injectMembersBindings.add(baseFragmentMembers);
  }

  @Override
  public CheckoutFragment get() {
    CheckoutFragment result = new CheckoutFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CheckoutFragment object) {
    object.application = application.get();
    object.bus = bus.get();
    object.brandsService = brandsService.get();
    object.cartService = cartService.get();
    object.addressService = addressService.get();
    object.purchaseService = purchaseService.get();
    object.paymentMethodService = paymentMethodService.get();
    // Superclass fields are injected last, after this class's own fields are set.
    baseFragmentMembers.injectMembers(object);
  }
}
