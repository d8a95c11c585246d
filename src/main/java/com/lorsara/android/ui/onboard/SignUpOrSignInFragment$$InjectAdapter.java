/*
 * Supplies SignUpOrSignInFragment instances to Dagger and fills the fragment's three injected
 * fields. attach asks the Linker for the Application, LoggingHandler and AuthorizationsService
 * bindings by their type-name keys. getDependencies reports them as members-injection dependencies
 * so the graph can check and link them. get builds a fragment with its no-argument constructor and
 * hands it to injectMembers, which takes one instance from each binding. attach must run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package com.lorsara.android.ui.onboard;

import com.lorsara.android.Application;
import com.lorsara.android.api.service.AuthorizationsService;
import com.lorsara.android.io.LoggingHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SignUpOrSignInFragment}'s members.
 */
public final class SignUpOrSignInFragment$$InjectAdapter extends Binding<SignUpOrSignInFragment> implements Provider<SignUpOrSignInFragment>, MembersInjector<SignUpOrSignInFragment> {
  private Binding<Application> applicationBinding;
  private Binding<LoggingHandler> loggingHandlerBinding;
  private Binding<AuthorizationsService> authorizationsServiceBinding;

  public SignUpOrSignInFragment$$InjectAdapter() {
    // Dagger's Binding constructor takes the provide key, the members key, a singleton flag and
    // the requiring class; false here means each get() builds a new fragment.
    super("com.lorsara.android.ui.onboard.SignUpOrSignInFragment", "members/com.lorsara.android.ui.onboard.SignUpOrSignInFragment", false, SignUpOrSignInFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    applicationBinding = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", SignUpOrSignInFragment.class, getClass().getClassLoader());
    loggingHandlerBinding = (Binding<LoggingHandler>) linker.requestBinding("com.lorsara.android.io.LoggingHandler", SignUpOrSignInFragment.class, getClass().getClassLoader());
    authorizationsServiceBinding = (Binding<AuthorizationsService>) linker.requestBinding("com.lorsara.android.api.service.AuthorizationsService", SignUpOrSignInFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(applicationBinding);
    injectMembersBindings.add(loggingHandlerBinding);
    injectMembersBindings.add(authorizationsServiceBinding);
  }

  @Override
  public SignUpOrSignInFragment get() {
    SignUpOrSignInFragment result = new SignUpOrSignInFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SignUpOrSignInFragment object) {
    // Each binding's get() decides whether the instance is shared or new; this method only assigns
    // what it returns.
    object.application = applicationBinding.get();
    object.loggingHandler = loggingHandlerBinding.get();
    object.authorizationsService = authorizationsServiceBinding.get();
  }
}
