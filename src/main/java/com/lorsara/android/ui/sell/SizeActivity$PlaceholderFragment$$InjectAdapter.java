/*
 * Dagger binding that creates the size list fragment and fills its injected fields. attach asks
 * the linker for a provider of ItemPropertiesService and for the members injector of BaseFragment.
 * getDependencies reports both as member dependencies. get builds a fragment with its no-argument
 * constructor and passes it to injectMembers. attach must run before get or injectMembers, since
 * both binding fields stay null until then.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.service.ItemPropertiesService;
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
public final class SizeActivity$PlaceholderFragment$$InjectAdapter extends Binding<SizeActivity$PlaceholderFragment> implements MembersInjector<SizeActivity$PlaceholderFragment>, Provider<SizeActivity$PlaceholderFragment> {
  private Binding<ItemPropertiesService> itemPropertiesService;
  private Binding<BaseFragment> supertype;

  /** Creates a new instance of this injection adapter. */
  public SizeActivity$PlaceholderFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call returns a new
    // fragment.
    super("com.lorsara.android.ui.sell.SizeActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.SizeActivity$PlaceholderFragment", false, SizeActivity$PlaceholderFragment.class);
  }

  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    itemPropertiesService = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", SizeActivity$PlaceholderFragment.class, getClass().getClassLoader());
    // The members/ key asks for the binding that injects BaseFragment's own fields into an
    // existing object, rather than one that creates a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", SizeActivity$PlaceholderFragment.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(itemPropertiesService);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override
  public SizeActivity$PlaceholderFragment get() {
    SizeActivity$PlaceholderFragment result = new SizeActivity$PlaceholderFragment();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(SizeActivity$PlaceholderFragment object) {
    object.itemPropertiesService = itemPropertiesService.get();
    supertype.injectMembers(object);
  }

}
