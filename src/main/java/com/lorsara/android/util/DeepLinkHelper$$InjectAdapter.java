/*
 * Dagger members injector for DeepLinkHelper. attach looks up the NavigationHelper binding through
 * the linker, and injectMembers then copies that binding's value into the object's field, so
 * attach must run first.
 */
package com.lorsara.android.util;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DeepLinkHelper$$InjectAdapter extends Binding<DeepLinkHelper> implements MembersInjector<DeepLinkHelper> {
	private Binding<NavigationHelper> navigationHelperBinding;

	public DeepLinkHelper$$InjectAdapter() {
		// The null provide key makes this a members-only binding, and it is not a singleton.
		super(null, "members/com.lorsara.android.util.DeepLinkHelper", false, DeepLinkHelper.class);
	}

	@Override
	public void attach(Linker linker) {
		navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", DeepLinkHelper.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set getBindings, Set injectMembersBindings) {
		injectMembersBindings.add(navigationHelperBinding);
	}

	@Override
	public void injectMembers(DeepLinkHelper object) {
		object.navigationHelper = navigationHelperBinding.get();
	}

}
