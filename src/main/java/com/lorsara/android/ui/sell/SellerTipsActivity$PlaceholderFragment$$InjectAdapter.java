/*
 * Dagger binding for the seller-tips fragment. attach resolves the config service binding and
 * BaseFragment's members binding, and getDependencies reports both. get creates a fragment and
 * fills it through injectMembers. Both binding fields are null until attach runs, so attach must
 * come before any get or injectMembers call.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SellerTipsActivity$PlaceholderFragment$$InjectAdapter extends Binding<SellerTipsActivity$PlaceholderFragment> implements MembersInjector<SellerTipsActivity$PlaceholderFragment>, Provider<SellerTipsActivity$PlaceholderFragment> {
  private Binding<ConfigService> configServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public SellerTipsActivity$PlaceholderFragment$$InjectAdapter() {
    // The members key is the class name with the "members/" prefix; false means the binding is not
    // a singleton.
    super("com.lorsara.android.ui.sell.SellerTipsActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.SellerTipsActivity$PlaceholderFragment", false, SellerTipsActivity$PlaceholderFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    configServiceBinding = (Binding<ConfigService>) linker.requestBinding("com.lorsara.android.api.service.ConfigService", SellerTipsActivity$PlaceholderFragment.class, getClass().getClassLoader());
    // The two flags let BaseFragment have no injections of its own while still being linked.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", SellerTipsActivity$PlaceholderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(configServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override
  public SellerTipsActivity$PlaceholderFragment get() {
    SellerTipsActivity$PlaceholderFragment result = new SellerTipsActivity$PlaceholderFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SellerTipsActivity$PlaceholderFragment object) {
    // This class's field is set first, then the superclass's injected fields.
    object.configService = configServiceBinding.get();
    baseFragmentBinding.injectMembers(object);
  }
}
