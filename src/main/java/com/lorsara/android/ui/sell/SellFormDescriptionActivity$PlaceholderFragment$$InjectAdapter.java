/*
 * Dagger binding for the description fragment. attach resolves the service binding and the base
 * class's members binding through the linker, and getDependencies reports both as
 * members-injection dependencies. get builds a fragment and fills it through injectMembers. attach
 * must run before get or injectMembers, because both binding fields stay null until then.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SellFormDescriptionActivity$PlaceholderFragment$$InjectAdapter extends Binding<SellFormDescriptionActivity$PlaceholderFragment> implements MembersInjector<SellFormDescriptionActivity$PlaceholderFragment>, Provider<SellFormDescriptionActivity$PlaceholderFragment> {
  private Binding<ItemPropertiesService> itemPropertiesServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public SellFormDescriptionActivity$PlaceholderFragment$$InjectAdapter() {
    // The provide key is the class name, and the members key is the same name with the "members/"
    // prefix; false means the binding is not a singleton.
    super("com.lorsara.android.ui.sell.SellFormDescriptionActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.SellFormDescriptionActivity$PlaceholderFragment", false, SellFormDescriptionActivity$PlaceholderFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    itemPropertiesServiceBinding = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", SellFormDescriptionActivity$PlaceholderFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members binding so the superclass's injected fields are filled too;
    // the two flags let that class have no injections of its own.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", SellFormDescriptionActivity$PlaceholderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(itemPropertiesServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override
  public SellFormDescriptionActivity$PlaceholderFragment get() {
    // Built with the no-argument constructor, so the service arrives only through injectMembers.
    SellFormDescriptionActivity$PlaceholderFragment result = new SellFormDescriptionActivity$PlaceholderFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SellFormDescriptionActivity$PlaceholderFragment object) {
    object.itemPropertiesService = itemPropertiesServiceBinding.get();
    // Runs after this class's own field, so every injected field up the hierarchy is set before
    // the fragment is used.
    baseFragmentBinding.injectMembers(object);
  }
}
