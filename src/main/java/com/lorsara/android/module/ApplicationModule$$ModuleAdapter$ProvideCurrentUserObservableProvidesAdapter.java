/*
 * Exposes an rx Observable of User, built by ApplicationModule.currentUserObservable from the
 * linked UserSessionManager. attach resolves the session-manager binding, which the module
 * provides without the singleton flag, and get passes its value on.
 */
package com.lorsara.android.module;

import com.lorsara.android.api.resource.User;
import com.lorsara.android.util.UserSessionManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideCurrentUserObservableProvidesAdapter extends ProvidesBinding<Observable<com.lorsara.android.api.resource.User>> implements Provider<Observable<com.lorsara.android.api.resource.User>> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.util.UserSessionManager> sessionManagerBinding;

  public ApplicationModule$$ModuleAdapter$ProvideCurrentUserObservableProvidesAdapter(ApplicationModule module) {
    // The key is the full generic type string, so an injection point must ask for Observable<User>
    // exactly to receive this binding.
    super("rx.Observable<com.lorsara.android.api.resource.User>", true, "com.lorsara.android.module.ApplicationModule", "provideCurrentUserObservable");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    sessionManagerBinding = (Binding<UserSessionManager>) linker.requestBinding("com.lorsara.android.util.UserSessionManager", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sessionManagerBinding);
  }

  @Override public Observable<User> get() {
    // Because of the singleton flag this runs once, so the observable captures the session manager
    // that exists at the first request.
    return module.currentUserObservable(sessionManagerBinding.get());
  }

}
