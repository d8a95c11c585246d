/*
 * Supplies SellLandingFragment instances to the Dagger 1 object graph and fills in their injected
 * fields. The linker calls attach first, which resolves one binding per dependency. It then calls
 * getDependencies, which reports those bindings for linking. get and injectMembers read from those
 * bindings afterwards, so calling them before attach fails on null binding fields. Fields declared
 * in TopFragment are filled by passing the same object to a members-only binding for that class.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SellLandingFragment$$InjectAdapter extends Binding<SellLandingFragment> implements MembersInjector<SellLandingFragment>, Provider<SellLandingFragment> {
    private Binding<Application> applicationBinding;
    private Binding<BrandsService> brandsServiceBinding;
    private Binding<ConfigService> configServiceBinding;
    private Binding<NavigationHelper> navigationHelperBinding;
    private Binding<ResourceMap> resourceMapBinding;
    private Binding<ViewerService> viewerServiceBinding;
    private Binding<TopFragment> topFragmentBinding;

    public SellLandingFragment$$InjectAdapter() {
        // The first key is used when something asks for the fragment itself, and the second when
        // only its fields are injected. false means the binding is not a singleton, so each get
        // builds a new fragment.
        super("com.lorsara.android.ui.fragment.SellLandingFragment", "members/com.lorsara.android.ui.fragment.SellLandingFragment", false, SellLandingFragment.class);
    }

    public void attach(Linker l) {
        this.applicationBinding = (Binding<Application>) l.requestBinding("com.lorsara.android.Application", SellLandingFragment.class, getClass().getClassLoader());
        this.brandsServiceBinding = (Binding<BrandsService>) l.requestBinding("com.lorsara.android.api.service.BrandsService", SellLandingFragment.class, getClass().getClassLoader());
        this.configServiceBinding = (Binding<ConfigService>) l.requestBinding("com.lorsara.android.api.service.ConfigService", SellLandingFragment.class, getClass().getClassLoader());
        this.navigationHelperBinding = (Binding<NavigationHelper>) l.requestBinding("com.lorsara.android.util.NavigationHelper", SellLandingFragment.class, getClass().getClassLoader());
        this.resourceMapBinding = (Binding<ResourceMap>) l.requestBinding("com.lorsara.android.api.resource.ResourceMap", SellLandingFragment.class, getClass().getClassLoader());
        this.viewerServiceBinding = (Binding<ViewerService>) l.requestBinding("com.lorsara.android.api.service.ViewerService", SellLandingFragment.class, getClass().getClassLoader());
        // The members/ key asks for a binding that injects TopFragment's fields into an existing
        // object instead of creating one. false lets it link even if TopFragment has no injectable
        // members, and true keeps it from being reported as an unused binding.
        this.topFragmentBinding = (Binding<TopFragment>) l.requestBinding("members/com.lorsara.android.ui.common.TopFragment", SellLandingFragment.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven go into the members-injection set and none into getBindings. The fragment is
        // built with its no-argument constructor, so it needs them only for field injection.
        injectMembersBindings.add(this.applicationBinding);
        injectMembersBindings.add(this.brandsServiceBinding);
        injectMembersBindings.add(this.configServiceBinding);
        injectMembersBindings.add(this.navigationHelperBinding);
        injectMembersBindings.add(this.resourceMapBinding);
        injectMembersBindings.add(this.viewerServiceBinding);
        injectMembersBindings.add(this.topFragmentBinding);
    }

    public SellLandingFragment get() {
        SellLandingFragment result = new SellLandingFragment();
        injectMembers(result);
        return result;
    }

    public void injectMembers(SellLandingFragment object) {
        // Each value comes from its binding's get, so whether it is a shared or a new instance
        // depends on that binding. The superclass fields are filled last.
        object.application = this.applicationBinding.get();
        object.brandsService = this.brandsServiceBinding.get();
        object.configService = this.configServiceBinding.get();
        object.navigationHelper = this.navigationHelperBinding.get();
        object.resourceMap = this.resourceMapBinding.get();
        object.viewerService = this.viewerServiceBinding.get();
        this.topFragmentBinding.injectMembers(object);
    }
}
