/*
 * Dagger binding that creates ContentModuleFragment and fills its two injected fields. attach
 * looks up bindings for ResourceMap and NavigationHelper, getDependencies reports both, and get
 * builds the fragment and calls injectMembers to set the fields. The fragment extends the platform
 * Fragment directly, so unlike the BaseFragment adapters there is no superclass binding. attach
 * must run before injectMembers.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from com.lorsara.android.ui.fragment.ContentModuleFragment
 */
public final class ContentModuleFragment$$InjectAdapter extends Binding<ContentModuleFragment>
		implements MembersInjector<ContentModuleFragment>, Provider<ContentModuleFragment> {
	/**
	 * Supplies the map that onCreate uses to look up the content module by id.
	 */
	private Binding<ResourceMap> resourceMapBinding;
	/**
	 * Supplies the helper that onImageViewClick uses to open the module's deeplink.
	 */
	private Binding<NavigationHelper> navigationHelperBinding;

	public ContentModuleFragment$$InjectAdapter() {
		// The false flag means non-singleton: each get produces a new fragment.
		super("com.lorsara.android.ui.fragment.ContentModuleFragment", "members/com.lorsara.android.ui.fragment.ContentModuleFragment", false, ContentModuleFragment.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		resourceMapBinding = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ContentModuleFragment.class, getClass().getClassLoader());
		navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ContentModuleFragment.class, getClass().getClassLoader());
	}

	/**
	 * Used internally obtain dependency information, such as for cyclical
	 * graph detection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both are field dependencies of the fragment.
		injectMembersBindings.add(resourceMapBinding);
		injectMembersBindings.add(navigationHelperBinding);
	}

	@Override
	public ContentModuleFragment get() {
		ContentModuleFragment result = new ContentModuleFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ContentModuleFragment object) {
		// Both fields are set directly and there is no superclass injection step.
		object.resourceMap = resourceMapBinding.get();
		object.navigationHelper = navigationHelperBinding.get();
	}

}
