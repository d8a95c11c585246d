package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Tells the server about this device: its push token, and its build and system versions.
 */
public class DeviceService extends BaseService {

    private DeviceService$DeviceApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this DeviceService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public DeviceService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(DeviceService$DeviceApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Sends the push token to device as {"device": {"push_token": ...}}.
     *
     * @return an observable that emits the token once the server has it
     */
    public Observable<String> updatePushToken(String pushToken) {
        Map<String, Object> device = new HashMap<>();
        device.put("push_token", pushToken);
        return updateDevice(device).map(new DeviceService$2(this, pushToken));
    }

    /**
     * Sends the device fields to device as {"device": {...}}.
     *
     * @return an observable that emits the device fields the server answered with
     */
    public Observable<Map<String, Object>> updateDevice(Map<String, Object> device) {
        return commonObservable(api.updateDevice(new DeviceService$DeviceEnvelope(device)))
                .map(new DeviceService$1(this));
    }

}
