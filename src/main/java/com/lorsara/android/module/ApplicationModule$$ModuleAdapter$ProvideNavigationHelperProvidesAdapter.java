/*
 * Supplies NavigationHelper by passing the linked Application to
 * ApplicationModule.navigationHelper. attach requests the Application binding, getDependencies
 * reports it and get reads it, so get is only valid after linking.
 */
package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.util.NavigationHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideNavigationHelperProvidesAdapter extends ProvidesBinding<com.lorsara.android.util.NavigationHelper> implements Provider<com.lorsara.android.util.NavigationHelper> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.Application> applicationBinding;

  public ApplicationModule$$ModuleAdapter$ProvideNavigationHelperProvidesAdapter(ApplicationModule module) {
    // The singleton flag is true, so the graph builds one NavigationHelper and reuses it.
    super("com.lorsara.android.util.NavigationHelper", true, "com.lorsara.android.module.ApplicationModule", "provideNavigationHelper");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(applicationBinding);
  }

  @Override public NavigationHelper get() {
    // A new NavigationHelper is built around the Application on each call, which the singleton
    // flag limits to the first request.
    return module.navigationHelper(applicationBinding.get());
  }

}
