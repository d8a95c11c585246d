/*
 * Loads the ids of the listable brands and, on success, puts a BrandsListFragment for them into
 * the brands_content container. A progress indicator covers the fetch, and a failure shows a toast
 * instead of a list.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorsara.android.R;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * The brands accepted for full service, listed alphabetically by a BrandsListFragment once their
 * ids have loaded.
 */
public class FullServiceBrandsFragment extends BaseFragment {

    @Inject
    BrandsService brandsService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_service_brands, container, false);
        setTitleRes(R.string.title_full_service_brands);

        // Shown before the subscription starts so it covers the whole fetch; both callbacks hide
        // it, so it closes on success and on failure alike.
        application.showProgress(getActivity());

        Observable<List<Integer>> observable = brandsService.fetchListableBrands();
        addSubscription(observable, observable.subscribe(new Action1<List<Integer>>() {
            @Override
            public void call(List<Integer> brandIds) {
                application.hideProgress();
                // The result can arrive after the activity has saved its state;
                // commitAllowingStateLoss avoids the exception a plain commit would throw then,
                // but the replace may be lost if that state is later restored.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.brands_content, BrandsListFragment.newInstance(getActivity(), brandIds))
                        .commitAllowingStateLoss();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                application.hideProgress();
                Toast.makeText(getActivity(), R.string.error_fetching_brands, Toast.LENGTH_SHORT).show();
            }
        }));

        return view;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }
}
