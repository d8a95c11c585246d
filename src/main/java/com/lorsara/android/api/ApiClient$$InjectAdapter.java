/*
 * Dagger binding that builds ApiClient. attach asks the Linker for the Application binding,
 * getDependencies reports it, and get calls the ApiClient constructor with the resolved
 * Application, so attach must run before get.
 */
package com.lorsara.android.api;

import com.lorsara.android.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ApiClient$$InjectAdapter extends Binding<ApiClient> implements Provider<ApiClient> {
    private Binding<Application> application;

    public ApiClient$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, `false` for not a
        // singleton, and the bound class.
        super("com.lorsara.android.api.ApiClient", "members/com.lorsara.android.api.ApiClient", false, ApiClient.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", ApiClient.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(application);
    }

    @Override
    public ApiClient get() {
        return new ApiClient(application.get());
    }

}
