/*
 * Produces ConfigService objects for a Dagger graph. attach requests bindings for ApiClient,
 * ResourceMap and BaseService's members, and getDependencies hands these to the graph. get calls
 * the constructor with the first two and then injects superclass fields.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConfigService$$InjectAdapter extends Binding<ConfigService>
    implements MembersInjector<ConfigService>, Provider<ConfigService> {
  private Binding<ApiClient> client;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseService> supertype;

  public ConfigService$$InjectAdapter() {
    super("com.lorsara.android.api.service.ConfigService", "members/com.lorsara.android.api.service.ConfigService", false, ConfigService.class);
  }

  @Override
  public void attach(Linker linker) {
    client = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ConfigService.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ConfigService.class, getClass().getClassLoader());
    // Requesting the members/ key asks for field injection of BaseService only, which
    // injectMembers performs on each new service.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.lorsara.android.api.service.BaseService", ConfigService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(client);
    getBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ConfigService get() {
    // A new ConfigService is built on every call, and its fields are injected before it is
    // returned; if attach has not run, the null bindings make this throw.
    ConfigService result = new ConfigService(client.get(), resourceMap.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConfigService object) {
    supertype.injectMembers(object);
  }

}
