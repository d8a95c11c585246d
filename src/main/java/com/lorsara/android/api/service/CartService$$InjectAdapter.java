/*
 * Builds CartService objects for a Dagger object graph. attach looks up bindings for ApiClient,
 * ResourceMap and the members of BaseService, and getDependencies reports them to the graph. get
 * passes the first two to the constructor and then injects the inherited fields. attach has to run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CartService$$InjectAdapter extends Binding<CartService>
    implements MembersInjector<CartService>, Provider<CartService> {
  private Binding<ApiClient> client;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseService> supertype;

  public CartService$$InjectAdapter() {
    super("com.lorsara.android.api.service.CartService", "members/com.lorsara.android.api.service.CartService", false, CartService.class);
  }

  @Override
  public void attach(Linker linker) {
    client = (Binding<ApiClient>) linker.requestBinding("com.lorsara.android.api.ApiClient", CartService.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", CartService.class, getClass().getClassLoader());
    // The members/ key asks only for field injection into the BaseService part of the object,
    // which injectMembers applies to each new service.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.lorsara.android.api.service.BaseService", CartService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(client);
    getBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CartService get() {
    // Each call constructs a new CartService, and members injection runs before it is returned so
    // BaseService's fields are already set.
    CartService result = new CartService(client.get(), resourceMap.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CartService object) {
    supertype.injectMembers(object);
  }

}
