package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ItemCollectionFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Delegating to the superclass Binding for injecting the fields of the
 * superclass annotated with {@literal @}{@literal Inject}.
 * </ul>
 */
public final class ItemCollectionFragment$$InjectAdapter extends Binding<ItemCollectionFragment> implements Provider<ItemCollectionFragment>, MembersInjector<ItemCollectionFragment> {
  /**
   * These are null until attach runs, so get and injectMembers depend on attach having been called
   * first.
   */
  private Binding<HomeCollectionsService> collectionsService;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseFragment> supertype;

  public ItemCollectionFragment$$InjectAdapter() {
    // The "members/" key names this class for members injection; false marks the binding as not a
    // singleton.
    super("com.lorsara.android.ui.fragment.ItemCollectionFragment", "members/com.lorsara.android.ui.fragment.ItemCollectionFragment", false, ItemCollectionFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    collectionsService = (Binding<HomeCollectionsService>) linker.requestBinding("com.lorsara.android.api.service.HomeCollectionsService", ItemCollectionFragment.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ItemCollectionFragment.class, getClass().getClassLoader());
    // The supertype's members binding is requested separately, so BaseFragment's injected fields
    // are filled through its own binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ItemCollectionFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect the bindings needed to inject the members
   * of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(collectionsService);
    dependencies.add(resourceMap);
    dependencies.add(supertype);
  }

  @Override
  public ItemCollectionFragment get() {
    // Built with the no-argument constructor, so this path sets no arguments bundle.
    ItemCollectionFragment result = new ItemCollectionFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields annotated with {@code @Inject}, plus
   * those from supertype.
   */
  @Override
  public void injectMembers(ItemCollectionFragment object) {
    // This class's own fields are assigned first, then the supertype fills those declared in
    // BaseFragment.
    object.collectionsService = collectionsService.get();
    object.resourceMap = resourceMap.get();
    supertype.injectMembers(object);
  }

}
