/*
 * Binding that lets the dependency graph create and fill ItemFragment. attach looks up a binding
 * for each of the seven injected fields plus BaseFragment's members binding. getDependencies
 * reports all of them as members-injection dependencies. injectFields copies each binding's value
 * into the fragment's package-private fields, then hands the object to the BaseFragment binding.
 * attach must run before get or injectMembers, because until then every binding field is null.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.CommentsService;
import com.lorsara.android.api.service.FollowsService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A {@link dagger.internal.Binding} from {@link com.lorsara.android.ui.fragment.ItemFragment}'s members
 * to the graph.
 */
public final class ItemFragment$$InjectAdapter extends Binding<com.lorsara.android.ui.fragment.ItemFragment> implements MembersInjector<com.lorsara.android.ui.fragment.ItemFragment>, Provider<com.lorsara.android.ui.fragment.ItemFragment> {
  /**
   * Set in attach and read in injectFields, where each get call supplies the value for one
   * fragment field.
   */
  private Binding<CartService> cartService;
  private Binding<NavigationHelper> navigationHelper;
  private Binding<Observable<User>> currentUserObservable;
  private Binding<ItemsService> itemsService;
  private Binding<FollowsService> followsService;
  private Binding<CommentsService> commentsService;
  private Binding<ItemPropertiesService> itemPropertiesService;
  /**
   * Members binding of BaseFragment, so the superclass's own injected fields are filled after this
   * class's fields.
   */
  private Binding<BaseFragment> supertype;

  /**
   * Each call builds and injects a new fragment through createInstance; nothing is cached here.
   */
  @Override public com.lorsara.android.ui.fragment.ItemFragment get() {
    return createInstance();
  }

  /**
   * Fills an already constructed fragment without creating a new one.
   */
  @Override
  public void injectMembers(ItemFragment t) {
    injectFields(t);
  }

  /**
   * Registers the provide key (the class name) and the members key (the class name with a members/
   * prefix) under which the graph finds this binding.
   */
  public ItemFragment$$InjectAdapter() {
    super("com.lorsara.android.ui.fragment.ItemFragment", "members/com.lorsara.android.ui.fragment.ItemFragment", false, com.lorsara.android.ui.fragment.ItemFragment.class);
  }

  @Override public void attach(Linker linker) {
    cartService = (Binding<CartService>) linker.requestBinding("com.lorsara.android.api.service.CartService", ItemFragment.class, getClass().getClassLoader());
    navigationHelper = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ItemFragment.class, getClass().getClassLoader());
    // The observable is looked up by its full generic type string, so the graph must bind exactly
    // that type.
    currentUserObservable = (Binding<Observable<User>>) linker.requestBinding("rx.Observable<com.lorsara.android.api.resource.User>", ItemFragment.class, getClass().getClassLoader());
    itemsService = (Binding<ItemsService>) linker.requestBinding("com.lorsara.android.api.service.ItemsService", ItemFragment.class, getClass().getClassLoader());
    followsService = (Binding<FollowsService>) linker.requestBinding("com.lorsara.android.api.service.FollowsService", ItemFragment.class, getClass().getClassLoader());
    commentsService = (Binding<CommentsService>) linker.requestBinding("com.lorsara.android.api.service.CommentsService", ItemFragment.class, getClass().getClassLoader());
    itemPropertiesService = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", ItemFragment.class, getClass().getClassLoader());
    // Requested by BaseFragment's members key rather than a provide key, so only its field
    // injection is used, not a way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ItemFragment.class, getClass().getClassLoader(), false, true);
  }
  /**
   * All eight bindings go into injectMembersBindings and none into getBindings, because the
   * fragment is built with its no-argument constructor and every dependency is a field.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(cartService);
    injectMembersBindings.add(navigationHelper);
    injectMembersBindings.add(currentUserObservable);
    injectMembersBindings.add(itemsService);
    injectMembersBindings.add(followsService);
    injectMembersBindings.add(commentsService);
    injectMembersBindings.add(itemPropertiesService);
    injectMembersBindings.add(supertype);
  }

  public com.lorsara.android.ui.fragment.ItemFragment createInstance() {
    com.lorsara.android.ui.fragment.ItemFragment result = new com.lorsara.android.ui.fragment.ItemFragment();
    injectFields(result);
    return result;
  }

  /**
   * Sets this class's fields first, then runs BaseFragment's members injection on the same object.
   */
  public void injectFields(com.lorsara.android.ui.fragment.ItemFragment object) {
    object.cartService = cartService.get();
    object.navigationHelper = navigationHelper.get();
    object.currentUserObservable = currentUserObservable.get();
    object.itemsService = itemsService.get();
    object.followsService = followsService.get();
    object.commentsService = commentsService.get();
    object.itemPropertiesService = itemPropertiesService.get();
    supertype.injectMembers(object);
  }

}
