/*
 * Creates and fills PromoCodeFragment instances for the Dagger object graph. The linker calls
 * attach first to look up the PurchaseService binding and the BaseFragment members binding, and
 * both fields stay null until then, so get and injectMembers work only after attach.
 * getDependencies reports both bindings as members-injection dependencies. injectMembers sets the
 * service field and then hands the same object to the supertype binding, so fields declared on
 * BaseFragment are filled as well.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.common.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from {@code com.lorsara.android.ui.fragment.PromoCodeFragment/members/com.lorsara.android.ui.fragment.PromoCodeFragment} to the
 * target class' fields.
 */
public final class PromoCodeFragment$$InjectAdapter extends Binding<PromoCodeFragment>
        implements
            Provider<PromoCodeFragment>,
            MembersInjector<PromoCodeFragment> {
    private Binding<PurchaseService> purchaseService;
    private Binding<BaseFragment> supertype;

    public PromoCodeFragment$$InjectAdapter() {
        // The second key, with the members/ prefix, is the one other adapters request for field
        // injection; false marks the binding as not a singleton.
        super("com.lorsara.android.ui.fragment.PromoCodeFragment", "members/com.lorsara.android.ui.fragment.PromoCodeFragment", false, PromoCodeFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        purchaseService = (Binding<PurchaseService>) linker.requestBinding("com.lorsara.android.api.service.PurchaseService", PromoCodeFragment.class, getClass().getClassLoader());
        // The members/ key asks for the base class's field injector rather than a provider, so no
        // BaseFragment is ever constructed here.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.lorsara.android.ui.common.BaseFragment", PromoCodeFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(purchaseService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PromoCodeFragment get() {
        // The fragment is built with its no-argument constructor, and its dependencies arrive only
        // through field injection.
        PromoCodeFragment result = new PromoCodeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PromoCodeFragment object) {
        object.purchaseService = purchaseService.get();
        supertype.injectMembers(object);
    }

}
