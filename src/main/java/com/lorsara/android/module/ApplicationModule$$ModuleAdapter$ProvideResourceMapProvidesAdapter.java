/*
 * Supplies the ResourceMap that most service adapters here depend on, via
 * ApplicationModule.resourceMap. It needs no inputs, so it overrides neither attach nor
 * getDependencies.
 */
package com.lorsara.android.module;

import com.lorsara.android.api.resource.ResourceMap;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideResourceMapProvidesAdapter extends ProvidesBinding<com.lorsara.android.api.resource.ResourceMap> implements Provider<com.lorsara.android.api.resource.ResourceMap> {
  private final ApplicationModule module;

  public ApplicationModule$$ModuleAdapter$ProvideResourceMapProvidesAdapter(ApplicationModule module) {
    // The singleton flag is true, so every service built by this module shares one ResourceMap.
    super("com.lorsara.android.api.resource.ResourceMap", true, "com.lorsara.android.module.ApplicationModule", "provideResourceMap");
    this.module = module;
    setLibrary(false);
  }

  @Override public ResourceMap get() {
    return module.resourceMap();
  }

}
