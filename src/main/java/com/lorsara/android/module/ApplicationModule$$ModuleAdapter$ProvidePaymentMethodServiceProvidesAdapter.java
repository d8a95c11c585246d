/*
 * Supplies PaymentMethodService, the one service adapter here with three dependencies: ApiClient,
 * Configuration and ResourceMap. attach requests all three bindings by key and getDependencies
 * reports them for graph checks. get passes their values to ApplicationModule.paymentMethodService
 * in that order, which is only possible after attach.
 */
package com.lorsara.android.module;

import com.lorsara.android.Configuration;
import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.PaymentMethodService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvidePaymentMethodServiceProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.service.PaymentMethodService> implements Provider<com.lorsara.android.api.service.PaymentMethodService> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.api.ApiClient> apiClientBinding;
  /**
   * ApplicationModule does not provide Configuration, so this binding resolves only if another
   * module in the graph binds it.
   */
  private Binding<com.lorsara.android.Configuration> configurationBinding;
  private Binding<com.lorsara.android.api.resource.ResourceMap> resourceMapBinding;

  public ApplicationModule$$ModuleAdapter$ProvidePaymentMethodServiceProvidesAdapter(ApplicationModule module) {
    // The true singleton flag means the graph keeps the first PaymentMethodService it builds.
    super("com.lorsara.android.api.service.PaymentMethodService", true, "com.lorsara.android.module.ApplicationModule", "providePaymentMethodService");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    apiClientBinding = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ApplicationModule.class, getClass().getClassLoader());
    configurationBinding = (Binding<Configuration>) linker.requestBinding("com.lorsara.android.Configuration", ApplicationModule.class, getClass().getClassLoader());
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(apiClientBinding);
    getBindings.add(configurationBinding);
    getBindings.add(resourceMapBinding);
  }

  @Override public PaymentMethodService get() {
    // Arguments go in the module method's order: ApiClient, Configuration, ResourceMap. The order
    // of the field assignments in attach does not affect this.
    return module.paymentMethodService(apiClientBinding.get(), configurationBinding.get(), resourceMapBinding.get());
  }

}
