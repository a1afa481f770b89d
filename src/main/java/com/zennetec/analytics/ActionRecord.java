package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.KeyCodec;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionRecord implements JsonSerializable {
    private String category;
    private String action;
    private boolean enabled;
    private boolean sticky;
    public void setCategory(String str) {
        this.category = str;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public boolean isSticky() {
        return this.sticky;
    }

    public void setSticky(boolean z) {
        this.sticky = z;
    }

    public void setAction(String str) {
        this.action = str;
    }

    public String getAction() {
        return this.action;
    }

    @Override // com.zennetec.analytics.JsonSerializable
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(KeyCodec.decode(""), this.category);
        jSONObject.put(ScreenTracker.decryptString(""), this.action);
        jSONObject.put(KeyCodec.decode(""), this.enabled);
        jSONObject.put(ScreenTracker.decryptString(""), this.sticky);
        return jSONObject;
    }

    public ActionRecord(String str, String str2, boolean z, boolean z2) {
        this.category = str;
        this.action = str2;
        this.enabled = z;
        this.sticky = z2;
    }

    public ActionRecord() {
    }
}
