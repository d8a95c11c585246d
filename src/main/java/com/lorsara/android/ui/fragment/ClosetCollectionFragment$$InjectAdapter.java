/*
 * Supplies ClosetCollectionFragment instances to Dagger's object graph and fills their injected
 * fields. attach asks the Linker for bindings for the four field dependencies and for
 * BaseFragment's members. getDependencies reports those five bindings as needed only for member
 * injection. get builds a fragment and passes it to injectMembers, which reads each binding and
 * then runs the superclass injector. attach has to run before get or injectMembers, because the
 * binding fields stay null until it does.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.UserService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * Dagger binding for {@link ClosetCollectionFragment}.
 */
public final class ClosetCollectionFragment$$InjectAdapter extends Binding<ClosetCollectionFragment> implements MembersInjector<ClosetCollectionFragment>, Provider<ClosetCollectionFragment> {
    /**
     * Each binding is resolved once in attach and then read on every injection, so all fragments
     * this adapter injects share these binding objects.
     */
    private Binding<Application> application;
    private Binding<Observable<User>> userObservable;
    private Binding<UserService> userService;
    private Binding<NavigationHelper> navigationHelper;
    private Binding<BaseFragment> supertype;

    /**
     * Public Constructor which describes current binding.
     */
    public ClosetCollectionFragment$$InjectAdapter() {
        // The first key is for providing the type and the "members/" key is for injecting fields
        // into an existing instance; false marks the binding as not a singleton, so each get()
        // constructs a new fragment.
        super("com.lorsara.android.ui.fragment.ClosetCollectionFragment",
              "members/com.lorsara.android.ui.fragment.ClosetCollectionFragment", false,
              ClosetCollectionFragment.class);
    }

    /**
     * Requests the bindings the fragment depends on.
     *
     * @param linker
     *            implementation of Linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each key is the dependency's fully qualified type name; the Observable key includes its
        // type argument, so it matches only a binding for Observable of User.
        application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ClosetCollectionFragment.class, getClass().getClassLoader());
        userObservable = (Binding<Observable<User>>) linker.requestBinding("rx.Observable<com.lorsara.android.api.resource.User>", ClosetCollectionFragment.class, getClass().getClassLoader());
        userService = (Binding<UserService>) linker.requestBinding("com.lorsara.android.api.service.UserService", ClosetCollectionFragment.class, getClass().getClassLoader());
        navigationHelper = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ClosetCollectionFragment.class, getClass().getClassLoader());
        // The "members/" prefix requests BaseFragment's field injector rather than a provider, so
        // the superclass fields are filled on the same object.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ClosetCollectionFragment.class,
              getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the member bindings to the given set.
     *
     * @param getBindings
     *            bindings needed by get(), none here.
     * @param injectMembersBindings
     *            bindings needed by injectMembers().
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into the injectMembers set and none into the get set, because get()
        // only calls the no-argument constructor and leaves every dependency to injectMembers.
        injectMembersBindings.add(application);
        injectMembersBindings.add(userObservable);
        injectMembersBindings.add(userService);
        injectMembersBindings.add(navigationHelper);
        injectMembersBindings.add(supertype);

    }

    /**
     * Creates a new fragment and injects its members.
     */
    @Override
    public ClosetCollectionFragment get() {
        ClosetCollectionFragment result = new ClosetCollectionFragment();
        // Without this call the new fragment would have null services, and onCreateView would fail
        // when it first uses them.
        injectMembers(result);

        return result;
    }

    /**
     * Injects the fragment's own fields, then its BaseFragment members.
     *
     * @param object
     *            the fragment to inject.
     */
    @Override
    public void injectMembers(ClosetCollectionFragment object) {
        // Each get() asks the dependency's binding for a value; these four assignments reach
        // package-private fields of the fragment.
        object.application = application.get();
        object.userObservable = userObservable.get();
        object.userService = userService.get();
        object.navigationHelper = navigationHelper.get();
        // BaseFragment's fields are injected last, after the subclass's own fields.
        supertype.injectMembers(object);

    }

}
