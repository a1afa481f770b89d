/*
 * A parcelable holder for a menu's action buttons that Gson fills from "Buttons".
 * getVisibleButtons filters out hidden buttons. writeToParcel writes a presence flag, then the
 * count and each button, and CREATOR reads them back in the same order.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

data class QuickActionsMenu(
    @SerializedName("Buttons") var buttons: List<ActionButtonModel>? = null,
) : Parcelable {
    /**
     * A null list gives an empty list, and the original button order is kept.
     */
    fun getVisibleButtons(): List<ActionButtonModel> = buttons?.filter { !it.isHidden() } ?: emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing a lone 0 for a null list keeps null distinct from empty after unparceling.
        buttons?.let { buttons ->
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                button.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        const val DEFAULT_ICON_CODE = "e91e"

        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionsMenu> = object : Parcelable.Creator<QuickActionsMenu> {
            override fun createFromParcel(parcel: Parcel): QuickActionsMenu {
                // The count is read only after a nonzero flag, matching the write order.
                val buttons = if (parcel.readInt() != 0) {
                    arrayListOf<ActionButtonModel>().apply {
                        repeat(parcel.readInt()) {
                            this.add(ActionButtonModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                return QuickActionsMenu(buttons)
            }

            override fun newArray(size: Int): Array<QuickActionsMenu?> = arrayOfNulls(size)
        }
    }
}
