/*
 * Dagger binding that builds SettingsFragment instances and fills their injected members. attach
 * looks up bindings for ViewerService and for BaseFragment's members, getDependencies reports both
 * for graph validation, and get creates a fragment and passes it to injectMembers. Both binding
 * fields stay null until attach runs, so get and injectMembers depend on the linker calling attach
 * first.
 */
package com.lorsara.android.ui.notification;

import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A validating {@link dagger.internal.Binding Binding} between an {@link SettingsFragment}
 * and its injected members.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment>
    implements MembersInjector<SettingsFragment>, Provider<SettingsFragment> {
  private Binding<ViewerService> viewerService;
  private Binding<BaseFragment> supertype;

  /** Creates a new binding to {@link SettingsFragment}. */
  public SettingsFragment$$InjectAdapter() {
    super("com.lorsara.android.ui.notification.SettingsFragment", "members/com.lorsara.android.ui.notification.SettingsFragment", false, SettingsFragment.class);
  }

  /** Prepares this adapter by retrieving member adapters from {@code linker}. */
  @Override public void attach(Linker linker) {
    // Keys are fully qualified names written as strings, so they do not follow a rename of these
    // classes.
    viewerService = (Binding<ViewerService>) linker.requestBinding("com.lorsara.android.api.service.ViewerService", SettingsFragment.class, getClass().getClassLoader());
    // The members/ key asks only for BaseFragment's field injections, not for a way to construct
    // it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(viewerService);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override public SettingsFragment get() {
    SettingsFragment result = new SettingsFragment();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override public void injectMembers(SettingsFragment object) {
    // The fragment's own field is set first, then the supertype binding fills the fields declared
    // in BaseFragment.
    object.viewerService = viewerService.get();
    supertype.injectMembers(object);
  }

}
