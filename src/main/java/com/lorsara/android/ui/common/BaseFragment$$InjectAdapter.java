/*
 * Dagger binding that supplies BaseFragment's injected fields. attach asks the linker for the
 * Application and CartService bindings, getDependencies reports them as members-injection
 * dependencies, and injectMembers copies their values into the fragment. get builds a new fragment
 * and injects it. attach must run before injectMembers or get, since the binding fields are null
 * until then.
 */
package com.lorsara.android.ui.common;

import com.lorsara.android.Application;
import com.lorsara.android.api.service.CartService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements MembersInjector<BaseFragment>,Provider<BaseFragment> {
  private Binding<Application> applicationBinding;
  private Binding<CartService> cartServiceBinding;
  public BaseFragment$$InjectAdapter() {
      // Registered under both the provider key and the members key; the false flag marks it as not
      // a singleton.
      super("com.lorsara.android.ui.common.BaseFragment", "members/com.lorsara.android.ui.common.BaseFragment", false, BaseFragment.class);
  }
  @Override
  public void attach(Linker linker) {
      // Both lookups use this class's loader so the linker can find the requested types.
      applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", BaseFragment.class, getClass().getClassLoader());
      cartServiceBinding = (Binding<CartService>) linker.requestBinding("com.lorsara.android.api.service.CartService", BaseFragment.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(applicationBinding);
      injectMembersBindings.add(cartServiceBinding);
  }
  @Override
  public BaseFragment get() {
      // Each call returns a new, fully injected fragment.
      BaseFragment result = new BaseFragment();
      injectMembers(result);
      return result;
  }
  @Override
  public void injectMembers(BaseFragment object) {
      object.application = applicationBinding.get();
      object.cartService = cartServiceBinding.get();
  }
}
