/*
 * Binds ContentModuleService to ApplicationModule.contentModuleService. Linking runs attach, which
 * requests the ApiClient and ResourceMap bindings, and getDependencies reports those two for graph
 * validation. get then reads both values and builds the service, so it must not be called before
 * attach.
 */
package com.lorsara.android.module;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.ContentModuleService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideContentModuleServiceProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.service.ContentModuleService> implements Provider<com.lorsara.android.api.service.ContentModuleService> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.api.ApiClient> apiClientBinding;
  private Binding<com.lorsara.android.api.resource.ResourceMap> resourceMapBinding;

  public ApplicationModule$$ModuleAdapter$ProvideContentModuleServiceProvidesAdapter(ApplicationModule module) {
    // The singleton flag is true here, matching the @Singleton annotation on the module method.
    super("com.lorsara.android.api.service.ContentModuleService", true, "com.lorsara.android.module.ApplicationModule", "provideContentModuleService");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    apiClientBinding = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ApplicationModule.class, getClass().getClassLoader());
    // Both lookups use the same requester and class loader and differ only in the key string.
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(apiClientBinding);
    getBindings.add(resourceMapBinding);
  }

  @Override public ContentModuleService get() {
    // The order of arguments is fixed by the module method: ApiClient, then ResourceMap.
    return module.contentModuleService(apiClientBinding.get(), resourceMapBinding.get());
  }

}
