/*
 * Holds the offline bundle that Gson parses from the Documents, SharedScripts, Attachment,
 * UserClient, Feeds and ExpirationDate keys. The getters replace a missing collection with an
 * empty one, so callers can iterate without null checks. The user client is the only value
 * returned exactly as stored, so it may be null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.offline;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDataModel {

    @SerializedName("ExpirationDate")
    private long expirationDateMs;

    @SerializedName("Documents")
    private List<JsonElement> documents;

    @SerializedName("SharedScripts")
    private List<String> sharedScripts;

    @SerializedName("Attachment")
    private List<AttachmentActivityModel> attachments;

    @SerializedName("UserClient")
    private JsonElement userClient;

    @SerializedName("Feeds")
    private Map<String, JsonElement> feedsMap;

    public OfflineDataModel(long expirationDateMs, List<JsonElement> documents,
                            List<String> sharedScripts, List<AttachmentActivityModel> attachments,
                            JsonElement userClient, Map<String, JsonElement> feedsMap) {
        this.expirationDateMs = expirationDateMs;
        this.documents = documents;
        this.sharedScripts = sharedScripts;
        this.attachments = attachments;
        this.userClient = userClient;
        this.feedsMap = feedsMap;
    }

    public List<AttachmentActivityModel> getAttachments() {
        // A null list yields a new ArrayList on each call, and that list is never stored, so
        // anything added to it is lost; only a stored list reflects changes.
        return attachments == null ? new ArrayList<>() : attachments;
    }

    public List<JsonElement> getDocuments() {
        // Unlike the other getters, this empty fallback is immutable, so callers must not add to
        // it.
        return documents == null ? Collections.emptyList() : documents;
    }

    public Date getExpirationDate() {
        return new Date(expirationDateMs);
    }

    public Map<String, JsonElement> getFeedsMap() {
        return feedsMap == null ? new HashMap<>() : feedsMap;
    }

    public List<String> getSharedScripts() {
        return sharedScripts == null ? new ArrayList<>() : sharedScripts;
    }

    public JsonElement getUserClient() {
        return userClient;
    }
}
