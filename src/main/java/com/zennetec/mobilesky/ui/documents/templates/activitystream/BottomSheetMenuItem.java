/*
 * Describes one bottom sheet menu entry by its ButtonType and maps each type to an icon code
 * string and a string resource id. The no-argument constructor defaults the type to WORD_NOTE.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.requestor.R;

public class BottomSheetMenuItem {

    /**
     * Package-private so the parcel wrapper in this package reads and writes it directly.
     */
    ButtonType type;

    public BottomSheetMenuItem() {
        this.type = ButtonType.WORD_NOTE;
    }

    public String getIconCode() {
        // Switching on a null type throws NullPointerException, and the one-argument constructor
        // accepts null.
        switch (type) {
            case WORD_NOTE:
                return "e104";
            case ADD_COMMENT:
                return "e105";
            case OPEN_GALLERY:
                return "e106";
            case TAKE_PHOTO:
                return "e107";
            case ATTACH_FILE:
                return "e108";
            case RECORD_VIDEO:
                return "e109";
        }
        // All six constants return inside the switch; this return satisfies the compiler and
        // matches the WORD_NOTE case.
        return "e104";
    }

    public int getTextSource() {
        switch (type) {
            case WORD_NOTE:
                return R.string.action_add_work_notes;
            case ADD_COMMENT:
                return R.string.action_additional_comment;
            case OPEN_GALLERY:
                return R.string.action_open_gallery;
            case TAKE_PHOTO:
                return R.string.action_take_photo;
            case ATTACH_FILE:
                return R.string.action_attach_file;
            case RECORD_VIDEO:
                return R.string.action_record_video;
        }
        // Same fallback as the icon, so a type with no case shows the work notes text.
        return R.string.action_add_work_notes;
    }

    public enum ButtonType {
        RECORD_VIDEO, OPEN_GALLERY, TAKE_PHOTO, ATTACH_FILE, ADD_COMMENT, WORD_NOTE
    }

    public ButtonType getType() {
        return type;
    }

    public BottomSheetMenuItem(ButtonType type) {
        this.type = type;
    }
}
