/*
 * Supplies ClosetsService objects to a Dagger graph. attach resolves bindings for ApiClient,
 * ResourceMap and BaseService's members, and getDependencies lists the first two as construction
 * needs and the third as a members-injection need. get builds the service and then injects it.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ClosetsService$$InjectAdapter extends Binding<ClosetsService>
    implements MembersInjector<ClosetsService>, Provider<ClosetsService> {
  private Binding<ApiClient> client;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseService> supertype;

  public ClosetsService$$InjectAdapter() {
    super("com.lorsara.android.api.service.ClosetsService", "members/com.lorsara.android.api.service.ClosetsService", false, ClosetsService.class);
  }

  @Override
  public void attach(Linker linker) {
    client = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", ClosetsService.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ClosetsService.class, getClass().getClassLoader());
    // The members/ key requests only field injection of the superclass, and injectMembers later
    // applies it to each new service.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.lorsara.android.api.service.BaseService", ClosetsService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(client);
    getBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ClosetsService get() {
    // client and resourceMap stay null until attach has run, so calling get first throws
    // NullPointerException.
    ClosetsService result = new ClosetsService(client.get(), resourceMap.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ClosetsService object) {
    supertype.injectMembers(object);
  }

}
