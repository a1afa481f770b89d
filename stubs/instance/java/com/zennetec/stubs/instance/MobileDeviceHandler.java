// Stand-in for the remote instance (a host, not served here): the device records that
// ServiceGraphApi.registerMobileDevice writes (the sdk's GeolocationUploader posts the device's
// location with it).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * A device is a record of "sys_mobile_device": the fields posted (device_id, system_name,
 * app_id, location_lat, location_long, location_timestamp ...) and the user.
 * POST /api/now/v1/mobileapp/devices {device fields}: stores the user's device of that device_id
 * (a new record, or the known one updated with the posted fields); 201 with {"result": the record}.
 */
final class MobileDeviceHandler {

    static final String DEVICES = "sys_mobile_device";

    private final InstanceServer server;

    MobileDeviceHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/v1/mobileapp/devices", false, this::register);
    }

    private void register(Exchange exchange) throws IOException {
        JsonObject fields = exchange.json().getAsJsonObject();
        fields.addProperty("user", exchange.userId);
        JsonObject known = server.records().first(DEVICES,
                "user=" + exchange.userId + "^device_id=" + Records.text(fields.get("device_id")));
        JsonObject stored = known == null ? server.records().insert(DEVICES, fields)
                : server.records().update(DEVICES, Records.text(known.get("sys_id")), fields);
        exchange.sendResult(201, stored);
    }
}
