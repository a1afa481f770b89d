/*
 * Holds the user fields the instance reports, keyed by the snake_case user_ names Gson reads. The
 * no-argument constructor lets the parcel wrapper create an empty object and fill the fields
 * directly. The other constructor builds a user in code.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the instance reports it (current_user).
 */
public class UserModel {
    @SerializedName("user_sys_id")
    String id;

    @SerializedName("user_name")
    String name;

    @SerializedName("user_display_name")
    String displayName;

    @SerializedName("user_avatar")
    String avatar;

    @SerializedName("user_initials")
    String initials;

    /**
     * Used by UserModel$$Parcelable, which sets the package-visible fields after construction.
     */
    public UserModel() {
    }

    /**
     * The parameter order starts with avatar, unlike the field order, so callers must pass the
     * avatar first and the id second.
     */
    public UserModel(String avatar, String id, String name, String displayName, String initials) {
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.initials = initials;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInitials() {
        return initials;
    }
}
