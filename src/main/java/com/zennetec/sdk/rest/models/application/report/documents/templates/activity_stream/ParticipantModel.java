/*
 * Holds a participant as Gson reads it from the Name, Initials and Avatar keys, and exposes those
 * values as title, initials and image URL.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

/**
 * The person an activity-stream entry is by: name, initials and avatar.
 */
public class ParticipantModel {
    @SerializedName("Name")
    String name;

    @SerializedName("Initials")
    String initials;

    @SerializedName("Avatar")
    UrlModel avatar;

    public String getTitle() {
        return name;
    }

    public String getInitials() {
        return initials;
    }

    public UrlModel getImageUrl() {
        return avatar;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to a ParticipantModel of exactly the same class with matching name, initials
        // and avatar, where null matches null. hashCode uses the same three values, so equal
        // participants hash alike.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParticipantModel that = (ParticipantModel) o;
        return Objects.equals(name, that.name) && Objects.equals(initials, that.initials) && Objects.equals(avatar, that.avatar);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, initials, avatar);
    }
}
