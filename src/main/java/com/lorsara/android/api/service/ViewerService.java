package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.Viewer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads the signed-in user's account, push preferences and saved sizes.
 */
public class ViewerService extends BaseService {

    private ViewerService$ViewerApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ViewerService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ViewerService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ViewerService$ViewerApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the viewer from viewer.
     *
     * @return an observable that emits the Viewer resource
     */
    public Observable<Viewer> fetchViewer() {
        return commonResourceObservable(api.fetchViewer(), resourceMap);
    }

    /**
     * Fetches the push preferences from viewer/preferences.
     *
     * @return an observable that emits the preferences by key
     */
    public Observable<Map<String, Boolean>> fetchPreferences() {
        return commonObservable(api.fetchPreferences()).map(new ViewerService$1(this));
    }

    /**
     * Saves the push preferences.
     *
     * @return an observable that emits the saved preferences by key
     */
    public Observable<Map<String, Boolean>> updatePreferences(Map<String, Boolean> preferences) {
        return commonObservable(api.updatePreferences(new ViewerService$PreferencesEnvelope(preferences)))
                .map(new ViewerService$1(this));
    }

    /**
     * Fetches the ids of the viewer's sizes from viewer/size_ids.
     *
     * @return an observable that emits the size ids
     */
    public Observable<List<Integer>> fetchSizeIds() {
        return commonObservable(api.fetchSizeIds()).map(new ViewerService$2(this));
    }

}
