/*
 * Unwraps the device envelope that the server answers with, so that DeviceService.updateDevice
 * emits the bare map of device fields.
 */
package com.lorsara.android.api.service;

import java.util.Map;

import rx.functions.Func1;

class DeviceService$1
    implements Func1<DeviceService$DeviceEnvelope, Map<String, Object>>
{

    DeviceService$1(DeviceService deviceService)
    {
        this.deviceService = deviceService;
    }

    public Map<String, Object> call(DeviceService$DeviceEnvelope envelope)
    {
        return envelope.device;
    }

    /**
     * Holds the enclosing service, which call never reads.
     */
    final DeviceService deviceService;
}
