package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.KeyCodec;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionRecord implements JsonSerializable {
    private String category;
    private String action;
    private boolean enabled;
    private boolean sticky;
    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSticky() {
        return this.sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }

    @Override // com.zennetec.analytics.JsonSerializable
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KeyCodec.decode(""), this.category);
        json.put(ScreenTracker.decryptString(""), this.action);
        json.put(KeyCodec.decode(""), this.enabled);
        json.put(ScreenTracker.decryptString(""), this.sticky);
        return json;
    }

    public ActionRecord(String category, String action, boolean enabled, boolean sticky) {
        this.category = category;
        this.action = action;
        this.enabled = enabled;
        this.sticky = sticky;
    }

    public ActionRecord() {
    }
}
