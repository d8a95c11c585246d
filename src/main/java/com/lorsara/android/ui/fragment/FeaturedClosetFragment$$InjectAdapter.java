/*
 * Dagger binding that creates FeaturedClosetFragment instances and fills their injected members.
 * The constructor registers both the provide key and the "members/" key, with false as the
 * singleton flag. attach must run before get or injectMembers, because the navigationHelper
 * binding stays null until the linker resolves it. getDependencies reports that binding only as a
 * members-injection dependency, since the fragment is built with its no-argument constructor.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link FeaturedClosetFragment}'s members.
 */
public final class FeaturedClosetFragment$$InjectAdapter extends Binding<FeaturedClosetFragment> implements MembersInjector<FeaturedClosetFragment>, Provider<FeaturedClosetFragment> {
  private Binding<NavigationHelper> navigationHelper;

  @Override
  public FeaturedClosetFragment get() {
    FeaturedClosetFragment result = new FeaturedClosetFragment();
    injectMembers(result);
    return result;
  }

  public FeaturedClosetFragment$$InjectAdapter() {
    super("com.lorsara.android.ui.fragment.FeaturedClosetFragment", "members/com.lorsara.android.ui.fragment.FeaturedClosetFragment", false, FeaturedClosetFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The fragment's class is passed as the requesting type, and this adapter's class loader is
    // used to find the NavigationHelper binding.
    navigationHelper = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", FeaturedClosetFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(navigationHelper);
  }

  @Override
  public void injectMembers(FeaturedClosetFragment object) {
    object.navigationHelper = navigationHelper.get();
  }

}
