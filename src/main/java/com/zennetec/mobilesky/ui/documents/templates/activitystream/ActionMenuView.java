/*
 * Contract for a view that shows bottom-sheet menu items and reports the item the user picks to a
 * listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragment;

import java.util.List;

public interface ActionMenuView {

    void setListener(ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener);

    void setItems(List<BottomSheetMenuItem> item);

}
