/*
 * Supplies LoggingHandler by handing the linked Application to ApplicationModule.loggingHandler,
 * which fetches the handler held by the Application. attach resolves the Application binding, and
 * get must follow it.
 */
package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.io.LoggingHandler;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideLoggingHandlerProvidesAdapter extends ProvidesBinding<com.lorsara.android.io.LoggingHandler> implements Provider<com.lorsara.android.io.LoggingHandler> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.Application> applicationBinding;

  public ApplicationModule$$ModuleAdapter$ProvideLoggingHandlerProvidesAdapter(ApplicationModule module) {
    // The singleton flag is false, matching the module method's lack of @Singleton, so the
    // Application is asked for its handler on every injection.
    super("com.lorsara.android.io.LoggingHandler", false, "com.lorsara.android.module.ApplicationModule", "provideLoggingHandler");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(applicationBinding);
  }

  @Override public LoggingHandler get() {
    // Whether callers share one handler depends on Application.getLoggingHandler, not on this
    // binding.
    return module.loggingHandler(applicationBinding.get());
  }

}
