/*
 * Dagger binding that creates ConsignmentGuidelinesFragment and fills its injected fields. attach
 * looks up a NavigationHelper binding and a members-only BaseFragment binding, and getDependencies
 * reports both for graph validation. get constructs the fragment and calls injectMembers, which
 * sets navigationHelper and then fills the inherited BaseFragment fields. attach must run first,
 * because both binding fields are null until then.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment
 */
public final class ConsignmentGuidelinesFragment$$InjectAdapter extends Binding<ConsignmentGuidelinesFragment>
		implements MembersInjector<ConsignmentGuidelinesFragment>, Provider<ConsignmentGuidelinesFragment> {
	/**
	 * Provides the value assigned to the fragment's navigationHelper field.
	 */
	private Binding<NavigationHelper> navigationHelperBinding;
	/**
	 * Members-only binding, used to fill the superclass fields on an object that already exists.
	 */
	private Binding<BaseFragment> baseFragmentBinding;

	public ConsignmentGuidelinesFragment$$InjectAdapter() {
		// The false flag marks this binding as non-singleton, so every get returns a new fragment.
		super("com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment", "members/com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment", false, ConsignmentGuidelinesFragment.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ConsignmentGuidelinesFragment.class, getClass().getClassLoader());
		// mustHaveInjections is false here, so the lookup succeeds even if BaseFragment has no
		// @Inject members.
		baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ConsignmentGuidelinesFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both are member-injection dependencies; nothing is passed through a constructor.
		injectMembersBindings.add(navigationHelperBinding);
		injectMembersBindings.add(baseFragmentBinding);
	}

	@Override
	public ConsignmentGuidelinesFragment get() {
		ConsignmentGuidelinesFragment result = new ConsignmentGuidelinesFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ConsignmentGuidelinesFragment object) {
		// The subclass field is assigned before the superclass members are injected.
		object.navigationHelper = navigationHelperBinding.get();
		baseFragmentBinding.injectMembers(object);
	}

}
