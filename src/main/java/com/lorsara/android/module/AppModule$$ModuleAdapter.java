package com.lorsara.android.module;

import com.lorsara.android.Application;
import com.lorsara.android.Configuration;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ModuleAdapter} for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  private static final String[] INJECTS = { "members/com.squareup.otto.Bus" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // overrides false, complete false, library true, as on the annotation. There is no newModule:
    // AppModule needs the Application, so the graph is always built from an instance.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("com.lorsara.android.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.Configuration", new ProvideConfigurationProvidesAdapter(module));
  }

  /**
   * Not a singleton binding; the module returns the same instance every time anyway.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final AppModule module;

    public ProvideApplicationProvidesAdapter(AppModule module) {
      super("com.lorsara.android.Application", false, "com.lorsara.android.module.AppModule", "application");
      this.module = module;
      setLibrary(true);
    }

    @Override public Application get() {
      return module.application();
    }
  }

  public static final class ProvideConfigurationProvidesAdapter extends ProvidesBinding<Configuration> implements Provider<Configuration> {
    private final AppModule module;

    public ProvideConfigurationProvidesAdapter(AppModule module) {
      super("com.lorsara.android.Configuration", false, "com.lorsara.android.module.AppModule", "configuration");
      this.module = module;
      setLibrary(true);
    }

    @Override public Configuration get() {
      return module.configuration();
    }
  }
}
