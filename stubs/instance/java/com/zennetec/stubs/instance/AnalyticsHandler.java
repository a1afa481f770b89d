// Stand-in for the remote instance (a host, not served here): the analytics settings that
// ServiceGraphApi.getAnalyticsSettings reads (AnalyticsRepository: the analytics properties and
// the consent requirements behind the analytics consent screens).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The settings are the record of "sg_analytics_settings": enabled, instance_id, api_key, api_auth,
 * endpoint_url (the analytics collector), tracking_consent, recording_consent, consent_text.
 * GET api/now/sg/analytics/settings?include_consent_settings=b: {"result": {AnalyticsEnabled,
 * InstanceId, ApiKey, ApiAuth, EndpointUrl, ConsentSettings (when b is true)}}; without a record,
 * analytics is off.
 */
final class AnalyticsHandler {

    private final InstanceServer server;

    AnalyticsHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/analytics/settings", false, this::settings);
    }

    private void settings(Exchange exchange) throws IOException {
        JsonObject record = server.records().first("sg_analytics_settings", null);
        JsonObject result = new JsonObject();
        result.addProperty("AnalyticsEnabled", record != null && "true".equals(Records.text(record.get("enabled"))));
        if (record != null) {
            result.add("InstanceId", record.get("instance_id"));
            result.add("ApiKey", record.get("api_key"));
            result.add("ApiAuth", record.get("api_auth"));
            result.add("EndpointUrl", record.get("endpoint_url"));
            if ("true".equals(exchange.param("include_consent_settings"))) {
                JsonObject consent = new JsonObject();
                consent.add("TrackingConsent", record.get("tracking_consent"));
                consent.add("RecordingConsent", record.get("recording_consent"));
                consent.add("ConsentText", record.get("consent_text"));
                result.add("ConsentSettings", consent);
            }
        }
        exchange.sendResult(200, result);
    }
}
