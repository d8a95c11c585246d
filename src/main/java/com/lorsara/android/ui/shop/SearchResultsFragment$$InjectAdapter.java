/*
 * Dagger binding that creates the search results fragment and fills its injected fields. attach
 * asks the linker for providers of HomeCollectionsService and ResourceMap and for the members
 * injector of BaseFragment. getDependencies reports all three as member dependencies. get builds a
 * fragment with its no-argument constructor and hands it to injectMembers. attach must run before
 * get or injectMembers, since the binding fields are null until then.
 */
package com.lorsara.android.ui.shop;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation which has references to {@link javax.inject.Inject} annotated
 * members and fields.
 */
public final class SearchResultsFragment$$InjectAdapter extends Binding<SearchResultsFragment> implements MembersInjector<SearchResultsFragment>, Provider<SearchResultsFragment> {
  private Binding<HomeCollectionsService> homeCollectionsService;
  private Binding<ResourceMap> resourceMap;
  private Binding<BaseFragment> supertype;

  /** Creates a new instance of this injection adapter. */
  public SearchResultsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get returns a new fragment.
    super("com.lorsara.android.ui.shop.SearchResultsFragment", "members/com.lorsara.android.ui.shop.SearchResultsFragment", false, SearchResultsFragment.class);
  }

  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    homeCollectionsService = (Binding<HomeCollectionsService>) linker.requestBinding("com.lorsara.android.api.service.HomeCollectionsService", SearchResultsFragment.class, getClass().getClassLoader());
    resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", SearchResultsFragment.class, getClass().getClassLoader());
    // The members/ key asks for injecting BaseFragment's own fields into an existing object, not
    // for creating a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", SearchResultsFragment.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(homeCollectionsService);
    injectMembersBindings.add(resourceMap);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override
  public SearchResultsFragment get() {
    SearchResultsFragment result = new SearchResultsFragment();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(SearchResultsFragment object) {
    object.homeCollectionsService = homeCollectionsService.get();
    object.resourceMap = resourceMap.get();
    // BaseFragment's fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
