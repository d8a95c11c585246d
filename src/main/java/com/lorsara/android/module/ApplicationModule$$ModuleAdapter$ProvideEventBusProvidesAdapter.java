/*
 * Supplies the Otto Bus through ApplicationModule.eventBus. Having no dependencies, it overrides
 * neither attach nor getDependencies, and the singleton flag makes every injection share one bus.
 */
package com.lorsara.android.module;

import com.squareup.otto.Bus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter extends ProvidesBinding<com.squareup.otto.Bus> implements Provider<com.squareup.otto.Bus> {
  private final ApplicationModule module;

  public ApplicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(ApplicationModule module) {
    super("com.squareup.otto.Bus", true, "com.lorsara.android.module.ApplicationModule", "provideEventBus");
    this.module = module;
    setLibrary(false);
  }

  @Override public Bus get() {
    // Each call makes a new Bus, so sharing rests entirely on the singleton flag above.
    return module.eventBus();
  }

}
