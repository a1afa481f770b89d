// Stand-in for the remote instance (a host, not served here): the analytics settings that
// ServiceGraphApi.getAnalyticsSettings reads (AnalyticsRepository: the analytics properties and
// the consent requirements behind the analytics consent screens), and the analytics collector
// that the settings' EndpointUrl names, to which the engine (com.zennetec.analytics) posts.
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The settings are the record of "sg_analytics_settings": enabled, instance_id, api_key, api_auth,
 * endpoint_url (the analytics collector), tracking_consent, recording_consent, consent_text.
 * GET api/now/sg/analytics/settings?include_consent_settings=b: {"result": {AnalyticsEnabled,
 * InstanceId, ApiKey, ApiAuth, EndpointUrl, ConsentSettings (when b is true)}}; without a record,
 * analytics is off. VideoSettings lists the records of "sg_analytics_video_setting" (platform:
 * "0" iOS, "1" Android; video_recording_enabled) as {Platform, VideoRecordingEnabled}.
 * POST analytics/collector (open; Authorization: the settings' api_auth, else 401): stores the
 * post as a record of "sg_analytics_collected" (content_type, disposition and range of a file
 * chunk, size, and a JSON body) and answers {"": its sys_id}: the engine reads its session
 * settings under its blank keys, so the session a report starts is named by that record.
 */
final class AnalyticsHandler {

    private final InstanceServer server;

    AnalyticsHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/analytics/settings", false, this::settings);
        server.route("POST", "analytics/collector", true, this::collect);
    }

    private void collect(Exchange exchange) throws IOException {
        JsonObject settings = server.records().first("sg_analytics_settings", null);
        String auth = settings == null ? null : Records.text(settings.get("api_auth"));
        if (auth == null || !auth.equals(exchange.header("Authorization"))) {
            exchange.sendError(401, "Not authorized for the collector");
            return;
        }
        JsonObject post = new JsonObject();
        post.addProperty("content_type", exchange.header("Content-Type"));
        post.addProperty("disposition", exchange.header("Content-Disposition"));
        post.addProperty("range", exchange.header("Content-Range"));
        post.addProperty("size", exchange.body().length);
        if (String.valueOf(exchange.header("Content-Type")).startsWith("application/json")) {
            post.addProperty("body", new String(exchange.body(), java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        answer.add("", server.records().insert("sg_analytics_collected", post).get("sys_id"));
        exchange.send(200, answer);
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
            com.google.gson.JsonArray videoSettings = new com.google.gson.JsonArray();
            for (JsonObject video : server.records().query("sg_analytics_video_setting", null)) {
                JsonObject setting = new JsonObject();
                setting.add("Platform", video.get("platform"));
                setting.addProperty("VideoRecordingEnabled", "true".equals(Records.text(video.get("video_recording_enabled"))));
                videoSettings.add(setting);
            }
            result.add("VideoSettings", videoSettings);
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
