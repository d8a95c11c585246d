package com.lorsara.android.api.service;

import java.util.Map;

/**
 * Request and response body: {"device": {...}}. Map keys are sent as they are, so callers use
 * snake_case keys.
 */
class DeviceService$DeviceEnvelope
{

    DeviceService$DeviceEnvelope(Map<String, Object> device)
    {
        this.device = device;
    }

    public Map<String, Object> device;
}
