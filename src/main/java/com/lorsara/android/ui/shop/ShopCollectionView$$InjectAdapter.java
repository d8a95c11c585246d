/*
 * Fills the injected fields of an existing ShopCollectionView through Dagger's runtime linker.
 * attach must run first: it resolves a NavigationHelper binding and a members binding for the
 * ItemsView supertype. getDependencies reports both as members-injection dependencies.
 * injectFields then sets navigationHelper and leaves the inherited fields to the ItemsView
 * binding.
 */
package com.lorsara.android.ui.shop;

import com.lorsara.android.ui.common.ItemsView;
import com.lorsara.android.util.NavigationHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} inject adapter for {@link com.lorsara.android.ui.shop.ShopCollectionView}.
 */
public final class ShopCollectionView$$InjectAdapter
        extends Binding<ShopCollectionView>
        implements MembersInjector<ShopCollectionView> {
    private Binding<NavigationHelper> navigationHelperBinding;
    private Binding<ItemsView> itemsViewBinding;

    @Override public void injectMembers(ShopCollectionView object) {
        injectFields(object);
    }

    public ShopCollectionView$$InjectAdapter() {
        // Only a members key is given and the provide key is null, so this binding injects fields
        // of a view that already exists instead of creating one; false marks it non-singleton.
        super(null, "members/com.lorsara.android.ui.shop.ShopCollectionView", false, ShopCollectionView.class);
    }

    @Override public void attach(Linker linker) {
        navigationHelperBinding = (Binding<NavigationHelper>) linker.requestBinding("com.lorsara.android.util.NavigationHelper", ShopCollectionView.class, getClass().getClassLoader());
        itemsViewBinding = (Binding<ItemsView>) linker
                .requestBinding("members/com.lorsara.android.ui.common.ItemsView", ShopCollectionView.class,
                        getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(navigationHelperBinding);
        injectMembersBindings.add(itemsViewBinding);
    }

    public void injectFields(ShopCollectionView o) {
        o.navigationHelper = navigationHelperBinding.get();
        // The ItemsView members binding fills the superclass fields on this same object.
        itemsViewBinding.injectMembers(o);
    }
}
