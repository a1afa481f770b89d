package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of server-driven view. Each names the model class its JSON is read into.
 */
public enum SGVType {
    @SerializedName("LinearLayout") LINEAR_LAYOUT(LinearLayoutSGVModel.class),
    @SerializedName("Text") TEXT(TextSGVModel.class),
    @SerializedName("HtmlText") HTML_TEXT(TextSGVModel.class),
    @SerializedName("Image") IMAGE(ImageSGVModel.class),
    @SerializedName("Button") BUTTON(ButtonSGVModel.class),
    @SerializedName("MenuButton") MENU_BUTTON(MenuButtonSGVModel.class),
    @SerializedName("MediaImage") MEDIA_IMAGE(CampaignImageSGVModel.class),
    @SerializedName("MediaVideo") MEDIA_VIDEO(VideoSGVModel.class);

    private final Class<? extends SGVModel> classOf;

    SGVType(Class<? extends SGVModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVModel> getClassOf() {
        return classOf;
    }

    /**
     * The type whose JSON name (or constant name) matches, ignoring case; null when none does.
     */
    public static SGVType parse(String name) {
        if (name == null) {
            return null;
        }
        for (SGVType type : values()) {
            try {
                SerializedName serializedName = SGVType.class.getField(type.name()).getAnnotation(SerializedName.class);
                if (type.name().equalsIgnoreCase(name) || (serializedName != null && serializedName.value().equalsIgnoreCase(name))) {
                    return type;
                }
            } catch (NoSuchFieldException e) {
                // every constant is a field
            }
        }
        return null;
    }
}
