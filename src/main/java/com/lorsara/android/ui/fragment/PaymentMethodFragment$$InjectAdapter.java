package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.api.service.PaymentMethodService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PaymentMethodFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Delegating to the superclass Binding for injecting the fields of the
 * superclass annotated with {@literal @}{@literal Inject}.
 * </ul>
 */
public final class PaymentMethodFragment$$InjectAdapter extends Binding<PaymentMethodFragment> implements Provider<PaymentMethodFragment>, MembersInjector<PaymentMethodFragment> {
  /**
   * These are null until attach runs; get and injectMembers rely on attach having run first.
   */
  private Binding<Application> application;
  private Binding<PaymentMethodService> paymentMethodService;
  private Binding<BaseFragment> supertype;

  public PaymentMethodFragment$$InjectAdapter() {
    // The "members/" key names this class for members injection; false marks the binding as not a
    // singleton.
    super("com.lorsara.android.ui.fragment.PaymentMethodFragment", "members/com.lorsara.android.ui.fragment.PaymentMethodFragment", false, PaymentMethodFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("com.lorsara.android.Application", PaymentMethodFragment.class, getClass().getClassLoader());
    paymentMethodService = (Binding<PaymentMethodService>) linker.requestBinding("com.lorsara.android.api.service.PaymentMethodService", PaymentMethodFragment.class, getClass().getClassLoader());
    // BaseFragment's injected fields come from its own members binding, requested under the
    // "members/" key.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", PaymentMethodFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect the bindings needed to inject the members
   * of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(application);
    dependencies.add(paymentMethodService);
    dependencies.add(supertype);
  }

  @Override
  public PaymentMethodFragment get() {
    // A fragment made here has no arguments bundle, which onCreateView reads.
    PaymentMethodFragment result = new PaymentMethodFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields annotated with {@code @Inject}, plus
   * those from supertype.
   */
  @Override
  public void injectMembers(PaymentMethodFragment object) {
    // This class's own fields are assigned first, then the supertype fills those declared in
    // BaseFragment.
    object.application = application.get();
    object.paymentMethodService = paymentMethodService.get();
    supertype.injectMembers(object);
  }

}
