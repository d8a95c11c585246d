/*
 * Dagger binding that creates Closet instances and injects their members. attach must run before
 * get or injectMembers, because it resolves the ResourceMap binding and the BaseResource members
 * binding that those methods use. getDependencies reports both bindings as members-injection
 * dependencies. get constructs a Closet and then injects it.
 */
package com.lorsara.android.api.resource;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Closet$$InjectAdapter extends Binding<Closet> implements MembersInjector<Closet>, Provider<Closet> {
    private Binding<ResourceMap> resourceMap;
    private Binding<BaseResource> supertype;

    public Closet$$InjectAdapter() {
        // Arguments are the provide key, the members key, a false singleton flag and the class
        // that requires the binding.
        super("com.lorsara.android.api.resource.Closet", "members/com.lorsara.android.api.resource.Closet", false, com.lorsara.android.api.resource.Closet.class);
    }

    @Override
    public void attach(Linker linker) {
        resourceMap = (Binding<ResourceMap>) linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", Closet.class, getClass().getClassLoader());
        // The "members/" key asks for the supertype's members binding, so BaseResource's
        // injectable members are filled after Closet's own.
        supertype = (Binding<BaseResource>) linker.requestBinding("members/com.lorsara.android.api.resource.BaseResource", Closet.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(resourceMap);
        injectMembersBindings.add(supertype);
    }

    @Override
    public Closet get() {
        Closet result = new Closet();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(Closet object) {
        // resourceMap is set before the supertype members are injected.
        object.resourceMap = resourceMap.get();
        supertype.injectMembers(object);
    }
}
