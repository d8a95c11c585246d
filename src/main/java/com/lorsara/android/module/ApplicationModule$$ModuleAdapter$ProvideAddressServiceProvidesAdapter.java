/*
 * Supplies AddressService to the object graph by calling ApplicationModule.addressService with an
 * ApiClient and a ResourceMap. The linker first calls attach to look up both dependency bindings
 * by key, and getDependencies then reports them for graph checks. get may run only after linking,
 * because the binding fields stay null until attach assigns them.
 */
package com.lorsara.android.module;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.AddressService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideAddressServiceProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.service.AddressService> implements Provider<com.lorsara.android.api.service.AddressService> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.api.ApiClient> apiClientBinding;
  private Binding<com.lorsara.android.api.resource.ResourceMap> resourceMapBinding;

  public ApplicationModule$$ModuleAdapter$ProvideAddressServiceProvidesAdapter(ApplicationModule module) {
    // The true flag marks this binding as a singleton, matching @Singleton on the module method,
    // so the graph reuses the first AddressService it builds.
    super("com.lorsara.android.api.service.AddressService", true, "com.lorsara.android.module.ApplicationModule", "provideAddressService");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    apiClientBinding = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ApplicationModule.class, getClass().getClassLoader());
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(apiClientBinding);
    getBindings.add(resourceMapBinding);
  }

  @Override public AddressService get() {
    // Builds a new service from the current dependency values on each call; reuse comes from the
    // singleton flag, not from this method.
    return module.addressService(apiClientBinding.get(), resourceMapBinding.get());
  }

}
