/*
 * Supplies AuthorizationsService from ApplicationModule.authorizationsService. Unlike the other
 * ApiClient-based adapters here, it needs no ResourceMap, so attach requests and getDependencies
 * reports a single binding.
 */
package com.lorsara.android.module;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.service.AuthorizationsService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideAuthorizationsServiceProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.service.AuthorizationsService> implements Provider<com.lorsara.android.api.service.AuthorizationsService> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.api.ApiClient> apiClientBinding;

  public ApplicationModule$$ModuleAdapter$ProvideAuthorizationsServiceProvidesAdapter(ApplicationModule module) {
    super("com.lorsara.android.api.service.AuthorizationsService", true, "com.lorsara.android.module.ApplicationModule", "provideAuthorizationsService");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // The linker resolves the binding here; the field stays null until this runs, so calling get
    // first would fail on a null field.
    apiClientBinding = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(apiClientBinding);
  }

  @Override public AuthorizationsService get() {
    // Creates a fresh service on each call; the singleton flag set in the constructor makes the
    // graph keep the first one.
    return module.authorizationsService(apiClientBinding.get());
  }

}
