/*
 * Maps each cell type name to the Cell subclass its JSON is read into, and parses names by
 * reflection over the enum's own annotations.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of cell. Each names the model class its JSON is read into.
 */
public enum CellType {
    @SerializedName("Text") TEXT(TextCell.class),
    @SerializedName("Date") DATE(DateCell.class),
    @SerializedName("Integer") INTEGER(IntegerCell.class),
    @SerializedName("Decimal") DECIMAL(DecimalCell.class),
    @SerializedName("Icon") ICON(IconCell.class),
    @SerializedName("Image") IMAGE(ImageCell.class),
    @SerializedName("Media") MEDIA(MediaCell.class),
    @SerializedName("Youtube") YOUTUBE(YoutubeCell.class),
    @SerializedName("SpannableRating") SPANNABLE_RATING(RatingCell.class),
    @SerializedName("Button") BUTTON(ButtonCell.class),
    @SerializedName("Boolean") BOOLEAN(BooleanCell.class),
    @SerializedName("Attachment") ATTACHMENT(AttachmentCell.class),
    @SerializedName("MediaPdf") MEDIA_PDF(PdfMediaCell.class),
    @SerializedName("Workflow") WORKFLOW(WorkflowCell.class),
    @SerializedName("Checklist") CHECKLIST(ChecklistCell.class),
    /**
     * RatingCell serves both SPANNABLE_RATING and SELECT_RATING, so a cell class does not map back
     * to a single type.
     */
    @SerializedName("SelectRating") SELECT_RATING(RatingCell.class);

    private final Class<? extends Cell> classOf;

    CellType(Class<? extends Cell> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends Cell> getClassOf() {
        return classOf;
    }

    /**
     * The type whose JSON name (or constant name) matches, ignoring case; null when none does.
     */
    public static CellType parse(String name) {
        if (name == null) {
            return null;
        }
        for (CellType type : values()) {
            try {
                // Each enum constant is a public static field named by name(), so getField finds
                // it; the annotation is looked up again for each constant on every call.
                SerializedName serializedName = CellType.class.getField(type.name()).getAnnotation(SerializedName.class);
                // Example: "mediapdf" matches MEDIA_PDF through its annotation "MediaPdf", and
                // "media_pdf" matches it through the constant name.
                if (type.name().equalsIgnoreCase(name) || (serializedName != null && serializedName.value().equalsIgnoreCase(name))) {
                    return type;
                }
            } catch (NoSuchFieldException e) {
                // every constant is a field
            }
        }
        // Unknown names give null, not an exception.
        return null;
    }
}
