/*
 * Holds a context menu's items and how the menu is presented, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep one field order: a presence flag and then the presentation name, followed by a
 * presence flag, an item count and each item. Callers read the presentation through
 * getPresentation, which never returns null.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

/**
 * An object to hold related UI elements shown as a context menu, together with how the menu is presented.
 */
data class ContextMenuSGVModel(
        @SerializedName("Presentation") private val presentation: Presentation?,
        @SerializedName("MenuItems") var menuItems: List<SGVModel>? = null
) : Parcelable {
    /**
     * A null presentation, for example from JSON without the Presentation key, reads as DRAWER,
     * but the stored field stays null, and equals and parceling still see that null.
     */
    fun getPresentation(): Presentation {
        return presentation ?: Presentation.DRAWER
    }

    // Two models are equal when their presentation and menu items are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContextMenuSGVModel

        if (presentation != other.presentation) return false
        if (menuItems != other.menuItems) return false

        return true
    }

    /**
     * Folds both fields in with the usual 31 multiplier and counts null as 0, so models that
     * equals treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (presentation?.hashCode() ?: 0)
        result = 31 * result + (menuItems?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextMenuSGVModel> = Creator()
    }

    class Creator : Parcelable.Creator<ContextMenuSGVModel> {
        override fun createFromParcel(`in`: Parcel): ContextMenuSGVModel {
            return ContextMenuSGVModel(`in`)
        }

        override fun newArray(size: Int): Array<ContextMenuSGVModel?> {
            return arrayOfNulls(size)
        }
    }

    enum class Presentation {
        @SerializedName("Drawer")
        DRAWER,

        @SerializedName("UNKNOWN")
        UNKNOWN
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them. A presentation name that
     * is not an enum constant makes valueOf throw.
     */
    private constructor(`in`: Parcel) : this(
            if (`in`.readInt() != 0) ContextMenuSGVModel.Presentation.valueOf(`in`.readString()!!) else null,
            if (`in`.readInt() != 0) {
                // The count written before the items sizes the list and bounds the loop; a count
                // of 3 reads exactly three values.
                var remaining = `in`.readInt()
                val list = ArrayList<SGVModel?>(remaining)
                while (remaining != 0) {
                    list.add(`in`.readValue(SGVModel::class.java.classLoader) as SGVModel?)
                    remaining--
                }

                list as List<SGVModel>
            } else
                null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is preceded by a 1 or 0 flag so the reader can tell null from present.
     * writeValue tags each item with its type so that readValue can rebuild it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (presentation != null) {
            dest.writeInt(1)
            dest.writeString(presentation.name)
        } else {
            dest.writeInt(0)
        }

        if (menuItems != null) {
            dest.writeInt(1)
            dest.writeInt(menuItems!!.size)
            for (item in menuItems!!) {
                dest.writeValue(item)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
