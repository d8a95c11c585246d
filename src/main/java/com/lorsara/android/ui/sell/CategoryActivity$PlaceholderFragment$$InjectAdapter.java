/*
 * Wires dependency injection for CategoryActivity.PlaceholderFragment under Dagger's runtime
 * binding model. attach resolves bindings for the item properties service and for BaseFragment's
 * own members, and getDependencies reports both. get creates a fragment and passes it through
 * injectMembers, which depends on attach having filled the binding fields.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CategoryActivity$PlaceholderFragment$$InjectAdapter extends Binding<CategoryActivity.PlaceholderFragment> implements MembersInjector<CategoryActivity.PlaceholderFragment>, Provider<CategoryActivity.PlaceholderFragment> {
  private Binding<ItemPropertiesService> itemPropertiesServiceBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public CategoryActivity$PlaceholderFragment$$InjectAdapter() {
    // The plain key serves requests for the fragment itself and the members/ key serves field
    // injection; false means get creates a new instance on every call.
    super("com.lorsara.android.ui.sell.CategoryActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.CategoryActivity$PlaceholderFragment", false, CategoryActivity.PlaceholderFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    itemPropertiesServiceBinding = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", CategoryActivity.PlaceholderFragment.class, getClass().getClassLoader());
    // The members/ key requests only BaseFragment's field injection, not its construction.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", CategoryActivity.PlaceholderFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(itemPropertiesServiceBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }
  @Override
  public CategoryActivity.PlaceholderFragment get() {
    CategoryActivity.PlaceholderFragment result = new CategoryActivity.PlaceholderFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(CategoryActivity.PlaceholderFragment object) {
    object.itemPropertiesService = itemPropertiesServiceBinding.get();
    // The inherited members are injected after the service field is set.
    baseFragmentBinding.injectMembers(object);
  }
}
