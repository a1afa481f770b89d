/*
 * Gives each kind of activity row a fixed Int to use as a RecyclerView view type and maps it back
 * again. fromValue sends 0 and any unknown Int to ItemNone.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter

enum class ItemType(val value: Int) {
    ItemNone(0),
    ItemNote(1),
    ItemAttachmentImage(2),
    ItemAttachmentVideo(3),
    ItemAttachmentOther(4),
    ItemFieldChange(5);

    companion object {
        fun fromValue(value: Int): ItemType {
            return when(value) {
                1 -> ItemNote
                2 -> ItemAttachmentImage
                3 -> ItemAttachmentVideo
                4 -> ItemAttachmentOther
                5 -> ItemFieldChange
                else -> ItemNone
            }
        }
    }
}
