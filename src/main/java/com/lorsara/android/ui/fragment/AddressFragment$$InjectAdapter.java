/*
 * Dagger binding that creates an AddressFragment and fills its injected fields. attach looks up
 * the Application and AddressService bindings, plus the member-only binding of BaseFragment, from
 * the Linker. getDependencies reports those three as member-injection dependencies. get builds a
 * new fragment and passes it to injectMembers, which reads these bindings, so attach must have run
 * before either is called.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link AddressFragment}'s members.
 */
public final class AddressFragment$$InjectAdapter extends Binding<AddressFragment> implements MembersInjector<AddressFragment>, Provider<AddressFragment> {
  private Binding<com.lorsara.android.Application> application;
  private Binding<AddressService> addressService;
  private Binding<BaseFragment> supertype;

  public AddressFragment$$InjectAdapter() {
    // The first key names the provided type and the second, prefixed "members/", names its field
    // injection; NOT_SINGLETON makes every get call build a fresh fragment.
    super("com.lorsara.android.ui.fragment.AddressFragment", "members/com.lorsara.android.ui.fragment.AddressFragment", NOT_SINGLETON, AddressFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", AddressFragment.class, getClass().getClassLoader());
    addressService = (Binding<AddressService>) linker.requestBinding("com.lorsara.android.api.service.AddressService", AddressFragment.class, getClass().getClassLoader());
    // Requested by the "members/" key, so only BaseFragment's field injection is reused, not its
    // construction.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", AddressFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the complete list of dependencies for
   * bindings/providers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // The get set stays empty because the fragment is built with a no-argument constructor.
    injectMembers.add(application);
    injectMembers.add(addressService);
    injectMembers.add(supertype);
  }

  @Override
  public AddressFragment get() {
    AddressFragment result = new AddressFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddressFragment object) {
    object.application = application.get();
    object.addressService = addressService.get();
    // The superclass's fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
