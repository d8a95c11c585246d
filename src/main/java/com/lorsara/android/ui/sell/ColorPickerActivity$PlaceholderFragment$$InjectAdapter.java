/*
 * Supplies and fills in ColorPickerActivity$PlaceholderFragment for the Dagger object graph.
 * attach asks the Linker for the ItemPropertiesService binding and for the BaseFragment members
 * binding, and getDependencies reports both so the graph can check them. get and newInstance build
 * a fragment with its no-argument constructor and then inject it, while injectMembers fills a
 * fragment that already exists. attach must run before any injection, because both binding fields
 * stay null until it does.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code for dependency injection of {@link ColorPickerActivity$PlaceholderFragment}.
 */
public final class ColorPickerActivity$PlaceholderFragment$$InjectAdapter extends Binding<ColorPickerActivity$PlaceholderFragment> implements Provider<ColorPickerActivity$PlaceholderFragment>, MembersInjector<ColorPickerActivity$PlaceholderFragment> {
    /**
     * Provides the value stored in the fragment's itemPropertiesService field.
     */
    private Binding<ItemPropertiesService> itemPropertiesServiceBinding;
    /**
     * Members-only binding that fills whatever fields BaseFragment declares; it never constructs
     * anything.
     */
    private Binding<BaseFragment> baseFragmentBinding;

    public ColorPickerActivity$PlaceholderFragment$$InjectAdapter() {
        // Both keys name the fragment class, one for providing and one for members injection;
        // false marks the binding as not a singleton, so each get yields a new fragment.
        super("com.lorsara.android.ui.sell.ColorPickerActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.ColorPickerActivity$PlaceholderFragment", false, ColorPickerActivity$PlaceholderFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        itemPropertiesServiceBinding = (Binding<ItemPropertiesService>) linker.requestBinding("com.lorsara.android.api.service.ItemPropertiesService", ColorPickerActivity$PlaceholderFragment.class, getClass().getClassLoader());
        // Requested by its members key only, because the superclass is only injected here, never
        // constructed.
        baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", ColorPickerActivity$PlaceholderFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
        dependencies.add(itemPropertiesServiceBinding);
        dependencies.add(baseFragmentBinding);
    }

    @Override
    public ColorPickerActivity$PlaceholderFragment get() {
        return newInstance();
    }

    public ColorPickerActivity$PlaceholderFragment newInstance() {
        ColorPickerActivity$PlaceholderFragment result = new ColorPickerActivity$PlaceholderFragment();
        injectFragment(result);
        return result;
    }

    @Override
    public void injectMembers(ColorPickerActivity$PlaceholderFragment object) {
        injectFragment(object);
    }

    /**
     * The fragment's own field is set first, and the superclass members are injected after it.
     */
    public void injectFragment(ColorPickerActivity$PlaceholderFragment object) {
        object.itemPropertiesService = itemPropertiesServiceBinding.get();
        baseFragmentBinding.injectMembers(object);
    }
}
