/*
 * Supplies NewListingFragment instances for Dagger and fills the injectable fields of existing
 * ones. The linker first calls attach to resolve one binding per dependency, and getDependencies
 * then reports those bindings as member-injection dependencies. Only after that do get or
 * injectMembers read each binding, set the fragment's fields, and hand the object to the
 * BaseFragment members binding. Calling get or injectMembers before attach would dereference null
 * binding fields.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.io.LoggingHandler;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewListingFragment$$InjectAdapter extends Binding<NewListingFragment> implements MembersInjector<NewListingFragment>,
		Provider<NewListingFragment> {
	private Binding<ItemsService> itemsService;
	private Binding<LoggingHandler> loggingHandler;
	private Binding<ItemPropertiesService> itemPropertiesService;
	private Binding<ConfigService> configService;
	private Binding<ResourceMap> resourceMap;
	/**
	 * Injects the fields declared on BaseFragment into the same object; because it is requested
	 * under the members/ key, it sets fields rather than creating a BaseFragment.
	 */
	private Binding<BaseFragment> supertype;
	private Binding<Application> application;

	public NewListingFragment$$InjectAdapter() {
		// Registers under both the plain key and the members/ key; the false flag marks the
		// binding as not a singleton, so every call to get builds a new fragment.
		super("com.lorsara.android.ui.sell.NewListingFragment", "members/com.lorsara.android.ui.sell.NewListingFragment", false, NewListingFragment.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", NewListingFragment.class, getClass().getClassLoader());
		itemsService = (Binding<ItemsService>) linker.requestBinding("com.lorsara.android.api.service.ItemsService", NewListingFragment.class, getClass().getClassLoader());
		loggingHandler = (Binding<LoggingHandler>) linker.requestBinding("com.lorsara.android.io.LoggingHandler", NewListingFragment.class, getClass().getClassLoader());
		itemPropertiesService = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", NewListingFragment.class, getClass().getClassLoader());
		configService = (Binding<ConfigService>) linker.requestBinding("com.lorsara.android.api.service.ConfigService", NewListingFragment.class, getClass().getClassLoader());
		resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", NewListingFragment.class, getClass().getClassLoader());
		// The two trailing flags mean the supertype is not required to have injectable members and
		// may be a library binding, so a superclass with no injected fields still links.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", NewListingFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All seven bindings go into the members-injection set and none into the get set, because
		// the fragment is built with a no-argument constructor and receives everything through
		// fields.
		injectMembersBindings.add(application);
		injectMembersBindings.add(itemsService);
		injectMembersBindings.add(loggingHandler);
		injectMembersBindings.add(itemPropertiesService);
		injectMembersBindings.add(configService);
		injectMembersBindings.add(resourceMap);
		injectMembersBindings.add(supertype);
	}

	@Override
	public NewListingFragment get() {
		NewListingFragment result = new NewListingFragment();
		// Fields are filled here because the constructor takes no dependencies; without this call
		// the returned fragment would have every injected field unset.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(NewListingFragment object) {
		object.application = application.get();
		object.itemsService = itemsService.get();
		object.loggingHandler = loggingHandler.get();
		object.itemPropertiesService = itemPropertiesService.get();
		object.configService = configService.get();
		object.resourceMap = resourceMap.get();
		// Superclass fields are filled last, after this class's own six fields have been assigned.
		supertype.injectMembers(object);
	}
}
