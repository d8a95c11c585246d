/*
 * Dagger binding that creates CreateConsignmentBagFragment instances and injects four service
 * fields plus the members BaseFragment declares. attach resolves one binding per field and one for
 * the supertype, getDependencies lists all five for graph validation, and get builds a fragment
 * and then runs injectMembers. Every binding field is null until attach has run, so the linker
 * must call attach before get or injectMembers.
 */
package com.lorsara.android.ui.onboard;

import com.lorsara.android.Application;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.api.service.ConsignmentBagService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A validating {@link dagger.internal.Binding Binding} between an {@link CreateConsignmentBagFragment}
 * and its injected members.
 */
public final class CreateConsignmentBagFragment$$InjectAdapter extends Binding<CreateConsignmentBagFragment>
    implements MembersInjector<CreateConsignmentBagFragment>, Provider<CreateConsignmentBagFragment> {
  private Binding<AddressService> addressService;
  private Binding<Application> application;
  private Binding<ConsignmentBagService> consignmentBagService;
  private Binding<NavigationHelper> navigationHelper;
  private Binding<BaseFragment> supertype;

  /** Creates a new binding to {@link CreateConsignmentBagFragment}. */
  public CreateConsignmentBagFragment$$InjectAdapter() {
    // The third argument is the singleton flag, set to false, and get constructs a new fragment on
    // every call.
    super("com.lorsara.android.ui.onboard.CreateConsignmentBagFragment", "members/com.lorsara.android.ui.onboard.CreateConsignmentBagFragment", false, CreateConsignmentBagFragment.class);
  }

  /** Prepares this adapter by retrieving member adapters from {@code linker}. */
  @Override public void attach(Linker linker) {
    // Each key is the dependency's fully qualified name written as a string, so renaming one of
    // these classes requires changing its key here.
    addressService = (Binding<AddressService>) linker.requestBinding("com.lorsara.android.api.service.AddressService", CreateConsignmentBagFragment.class, getClass().getClassLoader());
    application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", CreateConsignmentBagFragment.class, getClass().getClassLoader());
    consignmentBagService = (Binding<ConsignmentBagService>) linker.requestBinding("com.lorsara.android.api.service.ConsignmentBagService", CreateConsignmentBagFragment.class, getClass().getClassLoader());
    navigationHelper = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", CreateConsignmentBagFragment.class, getClass().getClassLoader());
    // The members/ key requests only BaseFragment's field injection. The two extra arguments mark
    // that injections are not required and that the binding comes from a library.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", CreateConsignmentBagFragment.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies are reported, because get builds the fragment with its
    // no-argument constructor.
    injectMembersBindings.add(addressService);
    injectMembersBindings.add(application);
    injectMembersBindings.add(consignmentBagService);
    injectMembersBindings.add(navigationHelper);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override public CreateConsignmentBagFragment get() {
    CreateConsignmentBagFragment result = new CreateConsignmentBagFragment();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override public void injectMembers(CreateConsignmentBagFragment object) {
    // These direct writes work because the fields are package-private and this adapter sits in the
    // fragment's package.
    object.addressService = addressService.get();
    object.application = application.get();
    object.consignmentBagService = consignmentBagService.get();
    object.navigationHelper = navigationHelper.get();
    // Supertype injection runs after the subclass fields and fills BaseFragment's own members.
    supertype.injectMembers(object);
  }

}
