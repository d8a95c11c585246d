/*
 * Supplies UserSessionManager by asking the linked Application for its session manager through
 * ApplicationModule.sessionManager. attach resolves the Application binding, and get reads it
 * afterwards.
 */
package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.util.UserSessionManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideSessionManagerProvidesAdapter extends ProvidesBinding<com.lorsara.android.util.UserSessionManager> implements Provider<com.lorsara.android.util.UserSessionManager> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.Application> applicationBinding;

  public ApplicationModule$$ModuleAdapter$ProvideSessionManagerProvidesAdapter(ApplicationModule module) {
    // This is not a singleton: false matches the absence of @Singleton on sessionManager, so get
    // runs on each injection and returns whatever the Application holds at that moment.
    super("com.lorsara.android.util.UserSessionManager", false, "com.lorsara.android.module.ApplicationModule", "provideSessionManager");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(applicationBinding);
  }

  @Override public UserSessionManager get() {
    // The current-user observable adapter depends on this binding, so its result also feeds that
    // observable's user requests.
    return module.sessionManager(applicationBinding.get());
  }

}
