package com.lorsara.android.api.service;

import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.BaseResource;
import com.lorsara.android.api.resource.IdResource;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Steps shared by every service. Answers arrive on the main thread, and a response's resources go
 * into the ResourceMap before its resource, list, page or ids are emitted.
 */
public abstract class BaseService {

    /**
     * Retrofit runs the call on its own thread; subscribers touch views, so they hear on the main
     * thread.
     */
    protected <R> Observable<R> commonObservable(Observable<R> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the response's single resource. resourceMap may be null for responses that store
     * nothing.
     */
    protected <T extends BaseResource> Observable<T> commonResourceObservable(
            Observable<? extends BaseResponse<T>> observable, ResourceMap resourceMap) {
        return commonObservable(observable).map(new BaseService$1<T>(resourceMap));
    }

    /**
     * Emits the response's list.
     */
    protected <T extends BaseResource> Observable<List<T>> commonNonpaginatedResponseObservable(
            Observable<? extends BaseResponse<T>> observable, ResourceMap resourceMap) {
        return commonObservable(observable).map(new BaseService$2<T>(resourceMap));
    }

    /**
     * Emits the response's list with its cursors.
     */
    protected <T extends BaseResource> Observable<PaginatedResponse<T>> commonPaginatedResponseObservable(
            Observable<? extends BaseResponse<T>> observable, ResourceMap resourceMap) {
        return commonObservable(observable).map(new BaseService$3<T>(resourceMap));
    }

    /**
     * Emits only the ids of the response's list, in order; the resources are read back from the
     * ResourceMap.
     */
    protected <T extends IdResource> Observable<List<Integer>> commonResourceIdsObservable(
            Observable<? extends BaseResponse<T>> observable, ResourceMap resourceMap) {
        return commonObservable(observable).map(new BaseService$4<T>(resourceMap));
    }
}
