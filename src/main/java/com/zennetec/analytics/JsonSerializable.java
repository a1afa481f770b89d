package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
