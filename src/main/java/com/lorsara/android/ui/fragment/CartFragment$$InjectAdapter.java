/*
 * Supplies and fills in CartFragment instances for the dependency injector. `attach` asks the
 * Linker for one binding per dependency and stores each in a field. `getDependencies` reports all
 * of them as members-injection dependencies. `get` builds a fragment with the no-argument
 * constructor and passes it to `injectMembers`, which assigns seven fields from their bindings and
 * then hands the object to the BaseFragment members binding. `attach` must run before `get` or
 * `injectMembers`, since until then every binding field is null.
 */
package com.lorsara.android.ui.fragment;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CartFragment>} which can inject members
 * into an existing CartFragment.
 */
public final class CartFragment$$InjectAdapter extends Binding<CartFragment>
    implements MembersInjector<CartFragment>, Provider<CartFragment> {

  /**
   * Each field is set once in attach and read in injectMembers; they stay null if attach has not
   * run.
   */
  private Binding<Application> applicationBinding;
  private Binding<Bus> busBinding;
  private Binding<BrandsService> brandsServiceBinding;
  private Binding<ItemPropertiesService> itemPropertiesServiceBinding;
  private Binding<CartService> cartServiceBinding;
  private Binding<PurchaseService> purchaseServiceBinding;
  private Binding<NavigationHelper> navigationHelperBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public CartFragment$$InjectAdapter() {
    // Passes the provider key, the members key prefixed with "members/", false so the binding is
    // not a singleton and each get returns a new fragment, and CartFragment.class as the class
    // that required it.
    super("com.lorsara.android.ui.fragment.CartFragment", "members/com.lorsara.android.ui.fragment.CartFragment", false, CartFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified type name; the linker resolves it with this adapter's class
    // loader.
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", CartFragment.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CartFragment.class, getClass().getClassLoader());
    brandsServiceBinding = (Binding<BrandsService>) linker.requestBinding("com.lorsara.android.api.service.BrandsService", CartFragment.class, getClass().getClassLoader());
    itemPropertiesServiceBinding = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", CartFragment.class, getClass().getClassLoader());
    cartServiceBinding = (Binding<CartService>) linker.requestBinding("com.lorsara.android.api.service.CartService", CartFragment.class, getClass().getClassLoader());
    purchaseServiceBinding = (Binding<PurchaseService>) linker.requestBinding("com.lorsara.android.api.service.PurchaseService", CartFragment.class, getClass().getClassLoader());
    navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", CartFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the binding that injects BaseFragment's fields rather than one
    // that provides a BaseFragment; the trailing flags let the request succeed even if
    // BaseFragment has no injectable members.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", CartFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because
    // construction needs no arguments and all dependencies are used only when fields are filled.
    injectMembersBindings.add(applicationBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(brandsServiceBinding);
    injectMembersBindings.add(itemPropertiesServiceBinding);
    injectMembersBindings.add(cartServiceBinding);
    injectMembersBindings.add(purchaseServiceBinding);
    injectMembersBindings.add(navigationHelperBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  /**
   * Returns a fully-initialized instance of CartFragment. Members
   * injected.
   */
  @Override
  public CartFragment get() {
    // The constructor takes no arguments, so all dependencies reach the fragment through
    // injectMembers.
    CartFragment result = new CartFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Sets all applicable @Inject fields in the given CartFragment.
   */
  @Override
  public void injectMembers(CartFragment object) {
    object.application = applicationBinding.get();
    object.bus = busBinding.get();
    object.brandsService = brandsServiceBinding.get();
    object.itemPropertiesService = itemPropertiesServiceBinding.get();
    object.cartService = cartServiceBinding.get();
    object.purchaseService = purchaseServiceBinding.get();
    object.navigationHelper = navigationHelperBinding.get();
    // Superclass fields are filled after the subclass fields, through the linked BaseFragment
    // members binding.
    baseFragmentBinding.injectMembers(object);
  }

}
