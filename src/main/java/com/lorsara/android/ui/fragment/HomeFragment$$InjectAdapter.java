/*
 * Dagger binding that creates and fills a HomeFragment. The linker first calls attach, which
 * resolves a binding for each of the seven injected services and helpers and for the TopFragment
 * superclass's members. getDependencies reports those same eight bindings to the graph so it can
 * validate and link them. get or injectMembers then copies each binding's value into the
 * fragment's package-visible fields. attach must run before either injection method, because every
 * binding field stays null until then.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.ClosetsService;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ContentModuleService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * ATTENTION! This class is auto-generated DO NOT modify.
 * It is used to inject dependencies by the dagger framework from the {@link HomeFragment}.
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment> implements MembersInjector<HomeFragment>, Provider<HomeFragment> {
  /**
   * Each binding field is assigned only in attach and read only in injectMembers.
   */
  private Binding<Application> applicationBinding;
  private Binding<ClosetsService> closetsServiceBinding;
  private Binding<ConfigService> configServiceBinding;
  private Binding<ContentModuleService> contentModuleServiceBinding;
  private Binding<ItemsService> itemsServiceBinding;
  private Binding<NavigationHelper> navigationHelperBinding;
  private Binding<ResourceMap> resourceMapBinding;
  private Binding<TopFragment> topFragmentBinding;

  public HomeFragment$$InjectAdapter() {
    // The arguments are the provider key (the class name), the members key, not a singleton, and
    // the class to inject. Because the provider key is non-null, HomeFragment can be requested
    // from the graph directly as well as member-injected.
    super("com.lorsara.android.ui.fragment.HomeFragment", "members/com.lorsara.android.ui.fragment.HomeFragment", false, HomeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", HomeFragment.class, getClass().getClassLoader());
    closetsServiceBinding = (Binding<ClosetsService>) linker.requestBinding("com.lorsara.android.api.service.ClosetsService", HomeFragment.class, getClass().getClassLoader());
    configServiceBinding = (Binding<ConfigService>) linker.requestBinding("com.lorsara.android.api.service.ConfigService", HomeFragment.class, getClass().getClassLoader());
    contentModuleServiceBinding = (Binding<ContentModuleService>) linker.requestBinding("com.lorsara.android.api.service.ContentModuleService", HomeFragment.class, getClass().getClassLoader());
    itemsServiceBinding = (Binding<ItemsService>) linker.requestBinding("com.lorsara.android.api.service.ItemsService", HomeFragment.class, getClass().getClassLoader());
    navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", HomeFragment.class, getClass().getClassLoader());
    resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", HomeFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's member injection, so fields declared on
    // TopFragment are filled too; the two extra flags are passed straight to the linker.
    topFragmentBinding = (Binding<TopFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.TopFragment", HomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
    // All eight bindings go into dependencies and none into injectedBindings.
    dependencies.add(applicationBinding);
    dependencies.add(closetsServiceBinding);
    dependencies.add(configServiceBinding);
    dependencies.add(contentModuleServiceBinding);
    dependencies.add(itemsServiceBinding);
    dependencies.add(navigationHelperBinding);
    dependencies.add(resourceMapBinding);
    dependencies.add(topFragmentBinding);
  }

  @Override
  public HomeFragment get() {
    // Built with the no-argument constructor and then member-injected; a fragment created
    // elsewhere only needs injectMembers.
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeFragment object) {
    // Each get may return a new or a shared instance, depending on how the module binds that type.
    object.application = applicationBinding.get();
    object.closetsService = closetsServiceBinding.get();
    object.configService = configServiceBinding.get();
    object.contentModuleService = contentModuleServiceBinding.get();
    object.itemsService = itemsServiceBinding.get();
    object.navigationHelper = navigationHelperBinding.get();
    object.resourceMap = resourceMapBinding.get();
    // The superclass fields are filled after this class's own fields.
    topFragmentBinding.injectMembers(object);
  }
}
