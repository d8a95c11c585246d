/*
 * Supplies DeepLinkHelper by passing the linked Application to ApplicationModule.deepLinkHelper.
 * The Application binding is requested in attach and reported in getDependencies. get must come
 * after attach, because the field is null until then.
 */
package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.util.DeepLinkHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter$ProvideDeepLinkHelperProvidesAdapter extends ProvidesBinding<com.lorsara.android.util.DeepLinkHelper> implements Provider<com.lorsara.android.util.DeepLinkHelper> {
  private final ApplicationModule module;
  private Binding<com.lorsara.android.Application> applicationBinding;

  public ApplicationModule$$ModuleAdapter$ProvideDeepLinkHelperProvidesAdapter(ApplicationModule module) {
    // The singleton flag is true, so one DeepLinkHelper serves the whole graph.
    super("com.lorsara.android.util.DeepLinkHelper", true, "com.lorsara.android.module.ApplicationModule", "provideDeepLinkHelper");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApplicationModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(applicationBinding);
  }

  @Override public DeepLinkHelper get() {
    // ApplicationModule does not provide Application; the graph has to bind it from another
    // module, which complete = false on the module allows.
    return module.deepLinkHelper(applicationBinding.get());
  }

}
