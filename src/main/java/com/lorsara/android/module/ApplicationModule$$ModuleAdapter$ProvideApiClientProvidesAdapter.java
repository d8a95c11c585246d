/*
 * Supplies the ApiClient, which each service adapter in this package requests by key, by passing
 * the linked Application to ApplicationModule.apiClient. attach must run before get, because
 * applicationBinding is null until the linker resolves it.
 */
package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.api.ApiClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideApiClientProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.ApiClient> implements Provider<com.lorsara.android.api.ApiClient> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.Application> applicationBinding;

  public ApplicationModule$$ModuleAdapter$ProvideApiClientProvidesAdapter(ApplicationModule module) {
    // Marked as a singleton, so every service built through this graph shares one ApiClient
    // instance.
    super("com.lorsara.android.api.ApiClient", true, "com.lorsara.android.module.ApplicationModule", "provideApiClient");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(applicationBinding);
  }

  @Override public ApiClient get() {
    // The Application comes from a binding that ApplicationModule does not provide; another module
    // in the graph has to supply it.
    return module.apiClient(applicationBinding.get());
  }

}
