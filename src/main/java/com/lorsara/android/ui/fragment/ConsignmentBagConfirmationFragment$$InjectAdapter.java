/*
 * Dagger binding that creates ConsignmentBagConfirmationFragment and fills its injected fields.
 * attach looks up a NavigationHelper binding and a members-only binding for BaseFragment, and
 * getDependencies reports both so the graph can be checked. get builds a fragment and routes it
 * through injectMembers, which sets navigationHelper and then lets the BaseFragment binding fill
 * the superclass's fields. attach has to run before get or injectMembers, because both binding
 * fields stay null until it does.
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
 * A binding from com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment
 */
public final class ConsignmentBagConfirmationFragment$$InjectAdapter extends Binding<ConsignmentBagConfirmationFragment>
		implements MembersInjector<ConsignmentBagConfirmationFragment>, Provider<ConsignmentBagConfirmationFragment> {
	/**
	 * Supplies the value written into the fragment's navigationHelper field.
	 */
	private Binding<NavigationHelper> navigationHelperBinding;
	/**
	 * Covers only the inherited members of BaseFragment, not a provider of BaseFragment instances.
	 */
	private Binding<BaseFragment> baseFragmentBinding;

	public ConsignmentBagConfirmationFragment$$InjectAdapter() {
		// The false flag makes this binding non-singleton, so each get call builds a new fragment.
		super("com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment", "members/com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment", false, ConsignmentBagConfirmationFragment.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ConsignmentBagConfirmationFragment.class, getClass().getClassLoader());
		// Unlike the NavigationHelper lookup, this asks for the members key with
		// mustHaveInjections false, so BaseFragment is accepted even if it declares no @Inject
		// fields.
		baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ConsignmentBagConfirmationFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both are member-injection dependencies, because the fragment is built with a no-argument
		// constructor and receives its values through fields.
		injectMembersBindings.add(navigationHelperBinding);
		injectMembersBindings.add(baseFragmentBinding);
	}

	@Override
	public ConsignmentBagConfirmationFragment get() {
		ConsignmentBagConfirmationFragment result = new ConsignmentBagConfirmationFragment();
		// Construction and injection are split so that one code path fills fields whether Dagger
		// creates the fragment or is handed an existing one.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ConsignmentBagConfirmationFragment object) {
		object.navigationHelper = navigationHelperBinding.get();
		// The subclass field is set first, then the superclass binding fills BaseFragment's own
		// injected fields on the same object.
		baseFragmentBinding.injectMembers(object);
	}

}
