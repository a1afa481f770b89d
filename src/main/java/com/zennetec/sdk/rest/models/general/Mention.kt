/*
 * Holds a mentioned user as Gson deserializes it and lets it travel in Parcels, with writeToParcel
 * and CREATOR agreeing field by field. The nullable Boolean takes a presence int followed by a
 * value int, so null, true and false all survive a round trip.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Mention(
    @SerializedName("sys_id")
    var sysId: String?,
    @SerializedName("initials")
    var initials: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("avatar")
    var avatarPath: String?,
    @SerializedName("record_is_visible")
    var recordIsVisible: Boolean?,
    @SerializedName("email")
    var email: String?
) : Parcelable {
    /**
     * Replaces the data class toString to quote the string fields, so a null string prints as
     * 'null' inside quotes.
     */
    override fun toString(): String {
        return "Mention(sysId='$sysId', initials='$initials', name='$name', avatarPath='$avatarPath', " +
            "recordIsVisible=$recordIsVisible, email='$email')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sysId)
        dest.writeString(initials)
        dest.writeString(name)
        dest.writeString(avatarPath)
        // Only a present value writes its second int, so the reader must skip the value int when
        // the flag is 0.
        if (recordIsVisible != null) {
            dest.writeInt(1)
            dest.writeInt(if (recordIsVisible == true) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mention?> = object : Parcelable.Creator<Mention?> {
            // Four strings, then the flag pair, then email; for example, ints 1,0 give false, 1,1
            // give true, and a lone 0 gives null without consuming a second int.
            override fun createFromParcel(source: Parcel): Mention {
                return Mention(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Mention?> {
                return arrayOfNulls(size)
            }
        }
    }
}
