package com.lorsara.android.ui.checkout;

import com.squareup.otto.Bus;
import com.lorsara.android.ui.activity.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of locations where the @Inject fields in CheckoutActivity should be injected.
 */
public final class CheckoutActivity$$InjectAdapter extends Binding<CheckoutActivity> implements MembersInjector<CheckoutActivity>, Provider<CheckoutActivity> {
  private Binding<Bus> busBinding;
  private Binding<FragmentActivity> fragmentActivityBinding;

  public CheckoutActivity$$InjectAdapter() {
    // The false flag marks this binding as not a singleton.
    super("com.lorsara.android.ui.checkout.CheckoutActivity", "members/com.lorsara.android.ui.checkout.CheckoutActivity", false, CheckoutActivity.class);
  }

  /**
   * Requests the bindings this adapter depends on from the linker.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // get and injectMembers assume attach has already run; before that, both binding fields are
    // null.
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CheckoutActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members key. False lets it have no injectable fields of
    // its own, and true marks it as a library binding.
    fragmentActivityBinding = (Binding<FragmentActivity>) linker.requestBinding("members/com.lorsara.android.ui.activity.FragmentActivity", CheckoutActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Reports the members-injection dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(fragmentActivityBinding);
  }

  /**
   * Returns a fully-constructed instance, with all dependencies and
   * {@code Inject} fields assigned.
   */
  @Override
  public CheckoutActivity get() {
    CheckoutActivity result = new CheckoutActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code Inject} fields in the given injectee, then those of its superclass.
   *
   * @param object An object with fields to be injected.
   *
   * @throws NullPointerException if the object is null
   */
  @Override
  public void injectMembers(CheckoutActivity object) {
    // bus has package access, so this adapter in the same package can assign it directly.
    object.bus = busBinding.get();
    fragmentActivityBinding.injectMembers(object);
  }
}
