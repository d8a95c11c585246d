/*
 * Dagger binding that creates a BrandsListFragment and injects its ResourceMap. attach resolves
 * the ResourceMap binding and BaseFragment's member-only binding; both are then reported as member
 * dependencies. get builds a fresh fragment and calls injectMembers, which needs attach to have
 * filled both bindings first.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link BrandsListFragment}'s members.
 */
public final class BrandsListFragment$$InjectAdapter extends Binding<BrandsListFragment> implements MembersInjector<BrandsListFragment>, Provider<BrandsListFragment> {
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseFragment> supertype;

  public BrandsListFragment$$InjectAdapter() {
    // NOT_SINGLETON means each get call yields a new fragment instead of a shared one.
    super("com.lorsara.android.ui.fragment.BrandsListFragment", "members/com.lorsara.android.ui.fragment.BrandsListFragment", NOT_SINGLETON, BrandsListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", BrandsListFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseFragment's field injection, since this binding
    // constructs the fragment itself.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", BrandsListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the complete list of dependencies for
   * bindings/providers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Nothing is added to the get set because construction needs no injected arguments.
    injectMembers.add(resourceMap);
    injectMembers.add(supertype);
  }

  @Override
  public BrandsListFragment get() {
    BrandsListFragment result = new BrandsListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrandsListFragment object) {
    object.resourceMap = resourceMap.get();
    // The subclass field is set first, then the superclass's injected fields.
    supertype.injectMembers(object);
  }

}
