/*
 * Carries one alert (a title, body, type and optional Redirection), read from JSON by Gson and
 * packed into Parcels through AlertModel$$Parcelable.
 */
package com.zennetec.sdk.rest.models.actions;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Redirection;

public class AlertModel {
    /**
     * Fields are package-private so AlertModel$$Parcelable can set them directly after calling the
     * no-argument constructor.
     */
    @SerializedName("Title")
    String title;

    @SerializedName("Body")
    String body;

    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("Type")
    AlertType type;

    AlertModel() {

    }

    public String getBody() {
        return body;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public String getTitle() {
        return title;
    }

    public AlertType getType() {
        return type;
    }

    public AlertModel(String body, Redirection redirection, AlertType type) {
        this.body = body;
        this.redirection = redirection;
        this.type = type;
    }

    public AlertModel(String title, String body, AlertType type) {
        this.title = title;
        this.body = body;
        this.type = type;
    }

    public enum AlertType {
        /**
         * JSON and parcels carry the constant name, so these lower-case names must match the
         * strings in the data. Priorities run error 1, warning 2, info 3, success 4.
         */
        info(3),
        error(1),
        warning(2),
        success(4),
        ;

        private int priority;

        AlertType(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }
}
