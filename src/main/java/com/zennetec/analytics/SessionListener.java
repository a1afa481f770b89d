package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/** Session details a listener adds to the session data. */
interface SessionListener {
    JSONObject toJson() throws JSONException;
}
