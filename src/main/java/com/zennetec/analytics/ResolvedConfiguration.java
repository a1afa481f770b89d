/*
 * Pairs a configuration's JSON with the source it came from.
 */
package com.zennetec.analytics;

import org.json.JSONObject;

final class ResolvedConfiguration {
    JSONObject json;
    ConfigSource source;

    ResolvedConfiguration(JSONObject json, ConfigSource source) {
        this.json = json;
        this.source = source;
    }
}
