/*
 * Base JSON model for one activity-stream entry, filled by Gson from the keys named on its fields.
 * The ActivityType constants NOTE, ATTACHMENT and FIELD_CHANGES each map to a subclass that adds
 * its own fields and extends equals and hashCode.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;

import java.util.Objects;

/**
 * An entry of an activity stream: who did it, when, its title and kind.
 */
public class ActivityModel {
    @SerializedName("Type")
    ActivityType type;

    @SerializedName("Title")
    String title;

    @SerializedName("Date")
    java.util.Date date;

    @SerializedName("Participant")
    ParticipantModel participant;

    /**
     * This is the only field with a setter, and it is part of equals and hashCode. Changing it on
     * an instance held in a hashed set or map changes that instance's hash while it sits there.
     */
    @SerializedName("IsModifiedOffline")
    boolean isModifiedOffline;

    public ActivityType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public java.util.Date getDate() {
        return date;
    }

    public ParticipantModel getParticipant() {
        return participant;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public void setModifiedOffline(boolean modifiedOffline) {
        this.isModifiedOffline = modifiedOffline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof keeps a base model unequal to any subclass
        // instance. It also lets subclass equals methods cast safely after calling this one.
        if (o == null || getClass() != o.getClass()) return false;
        ActivityModel that = (ActivityModel) o;
        return isModifiedOffline == that.isModifiedOffline && type == that.type && Objects.equals(title, that.title)
                && Objects.equals(date, that.date) && Objects.equals(participant, that.participant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, title, date, participant, isModifiedOffline);
    }
}
