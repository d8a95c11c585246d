package com.lorsara.android.api.service;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

interface DeviceService$DeviceApi
{

    /**
     * The device is the one named by the X-API-DeviceID header; the answer echoes its fields.
     */
    @PUT("/device")
    public abstract Observable<DeviceService$DeviceEnvelope> updateDevice(@Body DeviceService$DeviceEnvelope envelope);
}
