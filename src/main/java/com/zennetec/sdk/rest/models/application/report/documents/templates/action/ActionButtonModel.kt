package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.parcelable.ActionModelConverter
import com.zennetec.sdk.utils.parcelable.IconModelConverter

data class ActionButtonModel(

    /**
     * The id of the action button.
     */
    @SerializedName("Id") var id: String?,

    /**
     * The title of the action button.
     */
    @SerializedName("Title") var title: String?,

    /**
     * Defines the icon model of the action button.
     */
    @SerializedName("Icon") var iconModel: IconModel?,

    /**
     * Defines the style of the action button.
     */
    @SerializedName("Style") var style: Style?,

    /**
     * Defines the action of the action button.
     */
    @SerializedName("Action") var actionModel: ActionModel?,

    /**
     * true if the action button is hidden.
     */
    @SerializedName("IsHidden") private var isHidden: Boolean?,

    /**
     * Enum to define the style of the action button.
     */
    @SerializedName(value = "StyleName", alternate = ["Emphasis"]) var styleName: StyleName?

) : Parcelable {

    /**
     * Style for the action button
     */
    data class Style(

        /**
         * Color of the background of action button.
         */
        @SerializedName("BackgroundColor") var backgroundColor: String?,
        /**
         * Color of the text of action button.
         */
        @SerializedName("ForegroundColor") var textColor: String?,
        /**
         * Color of the border of action button.
         */
        @SerializedName("BorderColor") var borderColor: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(backgroundColor)
            writeString(textColor)
            writeString(borderColor)
        }

        companion object CREATOR : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                return Style(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing IsHidden value counts as visible.
     */
    fun isHidden(): Boolean {
        return isHidden ?: false
    }

    /**
     * False both when actionModel is null and when it reports empty.
     */
    fun hasValidAction(): Boolean {
        return actionModel?.isEmpty() == false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and presence flags must mirror createFromParcel exactly. Any reordering shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        with(IconModelConverter) { iconModel.write(parcel, flags) }

        // Each nullable value is prefixed with 1 (present) or 0 (null), and the reader reads the
        // value only after a 1.
        style ?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)

        with(ActionModelConverter) { actionModel.write(parcel, flags) }

        // Null round-trips as null, not false: true writes 1,1, false writes 1,0 and null writes
        // 0.
        isHidden ?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)

        // Stored by enum name. valueOf in createFromParcel throws if the name is not a StyleName
        // constant.
        styleName ?. let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ActionButtonModel> {
        override fun createFromParcel(parcel: Parcel): ActionButtonModel {
            return ActionButtonModel(
                parcel.readString(),
                parcel.readString(),
                IconModelConverter.create(parcel),
                if (parcel.readInt() != 0) Style.createFromParcel(parcel) else null,
                ActionModelConverter.create(parcel),
                (if(parcel.readInt() != 0) parcel.readInt() != 0 else null),
                if(parcel.readInt() != 0) StyleName.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<ActionButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
