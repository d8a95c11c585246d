/*
 * Dagger members injector for the items adapter. attach resolves the ResourceMap binding,
 * getDependencies reports it, and injectMembers copies its value into the adapter's field.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.ResourceMap;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * ATTENTION! This class is auto-generated DO NOT modify.
 * It is used to inject dependencies by the dagger framework from the {@link HomeFragment$ItemsAdapter}.
 */
public final class HomeFragment$ItemsAdapter$$InjectAdapter extends Binding<HomeFragment$ItemsAdapter> implements MembersInjector<HomeFragment$ItemsAdapter> {
  private Binding<ResourceMap> resourceMapBinding;

  public HomeFragment$ItemsAdapter$$InjectAdapter() {
    // A null provider key means this binding supports only member injection, so the adapter
    // injects itself from its constructor rather than being requested from the graph.
    super(null, "members/com.lorsara.android.ui.fragment.HomeFragment$ItemsAdapter", false, HomeFragment$ItemsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", HomeFragment$ItemsAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
    dependencies.add(resourceMapBinding);
  }

  @Override
  public void injectMembers(HomeFragment$ItemsAdapter object) {
    object.resourceMap = resourceMapBinding.get();
  }
}
