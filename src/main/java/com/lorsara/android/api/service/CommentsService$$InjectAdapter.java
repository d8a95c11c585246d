/*
 * Creates CommentsService instances for Dagger. attach fetches the ApiClient and ResourceMap
 * bindings plus a members binding for BaseService, and getDependencies reports them in two groups:
 * constructor needs and members-injection needs. get constructs the service from the first two and
 * then runs superclass field injection on it.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentsService$$InjectAdapter extends Binding<CommentsService>
    implements MembersInjector<CommentsService>, Provider<CommentsService> {
  private Binding<ApiClient> client;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseService> supertype;

  public CommentsService$$InjectAdapter() {
    super("com.lorsara.android.api.service.CommentsService", "members/com.lorsara.android.api.service.CommentsService", false, CommentsService.class);
  }

  @Override
  public void attach(Linker linker) {
    client = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", CommentsService.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", CommentsService.class, getClass().getClassLoader());
    // The members/ key is used here because only BaseService's fields are injected, not a whole
    // BaseService.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.lorsara.android.api.service.BaseService", CommentsService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(client);
    getBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentsService get() {
    // Construction has to come before injectMembers, since field injection needs an existing
    // object; attach must already have filled both bindings.
    CommentsService result = new CommentsService(client.get(), resourceMap.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentsService object) {
    supertype.injectMembers(object);
  }

}
