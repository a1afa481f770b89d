/*
 * Room type converters for OfflineWriteBackActionDao_Impl. They turn a Date into epoch
 * milliseconds and back, PostWriteBackActionBody and UrlModel into JSON and back through an
 * injected Gson, and SyncStatus into its enum name and back.
 */
package com.zennetec.sdk.offline.db;

import com.google.gson.Gson;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.SyncStatus;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Date;

public class OfflineWriteBackActionConverters {

    Gson gson;

    public OfflineWriteBackActionConverters() {
        // The constructor asks the SDK component to inject this instance, so the JSON converters
        // depend on gson being set by that call.
        ServiceNowSdk svc = ServiceNowSdk.getInstance();
        svc.getSdkComponent().injectOfflineDb(this);
    }

    public Date toDate(Long dateLong) {
        return new Date(dateLong.longValue());
    }

    public long fromDate(Date date) {
        return date.getTime();
    }

    public String bodyToJson(PostWriteBackActionBody body) {
        return this.gson.toJson(body);
    }

    public PostWriteBackActionBody jsonToBody(String json) {
        return this.gson.fromJson(json, PostWriteBackActionBody.class);
    }

    public UrlModel jsonToUrlModel(String json) {
        return this.gson.fromJson(json, UrlModel.class);
    }

    public String urlModelToJson(UrlModel urlModel) {
        return this.gson.toJson(urlModel);
    }

    public SyncStatus stringToSyncStatus(String value) {
        // valueOf throws IllegalArgumentException for a name that matches no constant and
        // NullPointerException for null.
        return SyncStatus.valueOf(value);
    }

    public String syncStatusToString(SyncStatus status) {
        return status.name();
    }
}
