/*
 * Performs field injection for ContentModuleAdapter through Dagger's Binding API. attach looks up
 * the ResourceMap and NavigationHelper bindings by key, getDependencies reports them as
 * members-injection dependencies, and injectMembers copies their current values into the adapter's
 * fields. attach must run before injectFields, or the bindings are still null.
 */
package com.lorsara.android.adapter;

import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ContentModuleAdapter$$InjectAdapter extends Binding<ContentModuleAdapter>
  implements MembersInjector<ContentModuleAdapter>
{
  private Binding<ResourceMap> resourceMapBinding;
  private Binding<NavigationHelper> navigationHelperBinding;

  @Override
  public void injectMembers(ContentModuleAdapter object)
  {
    injectFields(object);
  }

  public ContentModuleAdapter$$InjectAdapter()
  {
    // No provides key is given, so this binding only injects members, and it is not a singleton.
    super(null, "members/com.lorsara.android.adapter.ContentModuleAdapter", false, ContentModuleAdapter.class);
  }

  @Override
  public void attach(Linker linker)
  {
    this.resourceMapBinding = ((Binding)linker.requestBinding("com.lorsara.android.api.resource.ResourceMap", ContentModuleAdapter.class, getClass().getClassLoader()));
    this.navigationHelperBinding = ((Binding)linker.requestBinding("com.lorsara.android.util.NavigationHelper", ContentModuleAdapter.class, getClass().getClassLoader()));
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.resourceMapBinding);
    injectMembersBindings.add(this.navigationHelperBinding);
  }

  public void injectFields(ContentModuleAdapter object)
  {
    // The fields are written directly, so they must be visible within the package rather than
    // private.
    object.resourceMap = ((ResourceMap)this.resourceMapBinding.get());
    object.navigationHelper = ((NavigationHelper)this.navigationHelperBinding.get());
  }
}
