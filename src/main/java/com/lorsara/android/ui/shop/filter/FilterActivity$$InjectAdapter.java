/*
 * Lets the Dagger object graph build FilterActivity and fill its four @Inject fields. attach looks
 * up one binding per dependency by key string. getDependencies reports those bindings to the
 * graph. get builds an instance with the no-argument constructor and then calls injectMembers,
 * which reads each binding and finally hands the object to the BaseActivity members binding.
 * attach has to run before get or injectMembers, because the binding fields stay null until it
 * does.
 */
package com.lorsara.android.ui.shop.filter;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link FilterActivity} and injects its fields.
 */
public final class FilterActivity$$InjectAdapter extends Binding<FilterActivity>
    implements Provider<FilterActivity>, MembersInjector<FilterActivity> {
  private Binding<BrandsService> brandsService;
  private Binding<ViewerService> viewerService;
  private Binding<ItemPropertiesService> itemPropertiesService;
  private Binding<com.lorsara.android.api.resource.ResourceMap> resourceMap;
  private Binding<BaseActivity> supertype;

  public FilterActivity$$InjectAdapter() {
    // The first key is used to provide an instance and the "members/" key to inject an existing
    // one; the false marks this binding as not a singleton.
    super("com.lorsara.android.ui.shop.filter.FilterActivity", "members/com.lorsara.android.ui.shop.filter.FilterActivity", false, FilterActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    brandsService = (Binding<BrandsService>) linker.requestBinding("com.lorsara.android.api.service.BrandsService", FilterActivity.class, getClass().getClassLoader());
    viewerService = (Binding<ViewerService>) linker.requestBinding("com.lorsara.android.api.service.ViewerService", FilterActivity.class, getClass().getClassLoader());
    itemPropertiesService = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", FilterActivity.class, getClass().getClassLoader());
    resourceMap = (Binding<com.lorsara.android.api.resource.ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", FilterActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for injection of BaseActivity's fields, not for a way to
    // construct a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseActivity", FilterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because construction uses
    // the no-argument constructor and needs nothing injected.
    injectMembersBindings.add(brandsService);
    injectMembersBindings.add(viewerService);
    injectMembersBindings.add(itemPropertiesService);
    injectMembersBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  @Override public FilterActivity get() {
    FilterActivity result = new FilterActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FilterActivity object) {
    object.brandsService = brandsService.get();
    object.viewerService = viewerService.get();
    object.itemPropertiesService = itemPropertiesService.get();
    object.resourceMap = resourceMap.get();
    // The superclass runs last, so BaseActivity's fields are filled after this class's own.
    supertype.injectMembers(object);
  }

}
