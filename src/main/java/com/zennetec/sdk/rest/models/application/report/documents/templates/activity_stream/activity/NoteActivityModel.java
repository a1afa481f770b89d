package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A note or comment in an activity stream.
 */
public class NoteActivityModel extends ActivityModel {
    @SerializedName("Text")
    String text;

    @SerializedName("Color")
    String colorRaw;

    public String getText() {
        return text;
    }

    /**
     * The colour of the note's title dot, as a colour string.
     */
    public String getColorRaw() {
        return colorRaw;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(text, ((NoteActivityModel) o).text)
                && Objects.equals(colorRaw, ((NoteActivityModel) o).colorRaw);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), text, colorRaw);
    }
}
