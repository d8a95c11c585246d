/*
 * Wires dependency injection for BrandActivity.PlaceholderFragment under Dagger's runtime binding
 * model. The linker first calls attach, which resolves bindings for the brands service, the
 * resource map and BaseFragment's own members. getDependencies then reports all three as
 * member-injection dependencies. get and injectMembers read those fields, so they work only after
 * attach has run. get builds a fresh fragment and passes it through injectMembers, which sets the
 * two fields and then lets the BaseFragment binding inject the inherited members.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BrandActivity$PlaceholderFragment$$InjectAdapter extends Binding<BrandActivity.PlaceholderFragment> implements MembersInjector<BrandActivity.PlaceholderFragment>, Provider<BrandActivity.PlaceholderFragment> {
  private Binding<BrandsService> brandsServiceBinding;
  private Binding<ResourceMap> resourceMapBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public BrandActivity$PlaceholderFragment$$InjectAdapter() {
    // The first key serves requests for the type itself and the members/ key serves field
    // injection; false marks the binding as not a singleton, so get makes a new fragment on each
    // call.
    super("com.lorsara.android.ui.sell.BrandActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.BrandActivity$PlaceholderFragment", false, BrandActivity.PlaceholderFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    brandsServiceBinding = (Binding<BrandsService>) linker.requestBinding("com.lorsara.android.api.service.BrandsService", BrandActivity.PlaceholderFragment.class, getClass().getClassLoader());
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", BrandActivity.PlaceholderFragment.class, getClass().getClassLoader());
    // The members/ key asks only for BaseFragment's field injection, not for a way to construct a
    // BaseFragment.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", BrandActivity.PlaceholderFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(brandsServiceBinding);
    injectMembersBindings.add(resourceMapBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }
  @Override
  public BrandActivity.PlaceholderFragment get() {
    BrandActivity.PlaceholderFragment result = new BrandActivity.PlaceholderFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(BrandActivity.PlaceholderFragment object) {
    object.brandsService = brandsServiceBinding.get();
    object.resourceMap = resourceMapBinding.get();
    // Inherited members are injected after this class's own two fields.
    baseFragmentBinding.injectMembers(object);
  }
}
