package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/** App state details sent with the session data. */
interface SessionInfo {
    JSONObject toJson() throws JSONException;
}
