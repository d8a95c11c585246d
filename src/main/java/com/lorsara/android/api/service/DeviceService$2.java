package com.lorsara.android.api.service;

import java.util.Map;

import rx.functions.Func1;

class DeviceService$2
    implements Func1<Map<String, Object>, String>
{

    DeviceService$2(DeviceService deviceService, String pushToken)
    {
        this.deviceService = deviceService;
        this.pushToken = pushToken;
    }

    public String call(Map<String, Object> device)
    {
        // The token that was sent, once the server has taken it.
        return pushToken;
    }

    final DeviceService deviceService;
    final String pushToken;
}
