/*
 * Holds the row_topic_picker_category layout with its header and see-all text views, both
 * required. The inflate overloads create the view and pass it to bind, which looks each view up in
 * turn and builds the holder only once every lookup succeeds.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowTopicPickerCategoryBinding {

    private final LinearLayout rootView;

    public final TextView headerTextView;

    public final TextView seeAllTextView;

    private RowTopicPickerCategoryBinding(
            LinearLayout rootView,
            TextView headerTextView,
            TextView seeAllTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
        this.seeAllTextView = seeAllTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowTopicPickerCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowTopicPickerCategoryBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.row_topic_picker_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowTopicPickerCategoryBinding bind(View rootView) {
        // id keeps the last ID looked up, so after a break it names the first missing view; with
        // both views absent, the message names headerTextView.
        int id;
        missingId:
        {
            id = R.id.headerTextView;
            TextView headerTextView = rootView.findViewById(id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.seeAllTextView;
            TextView seeAllTextView = rootView.findViewById(id);
            if (seeAllTextView == null) {
                break missingId;
            }

            return new RowTopicPickerCategoryBinding((LinearLayout) rootView, headerTextView,
                    seeAllTextView);
        }
        // getResourceName turns the int ID into its resource name for the message. The String
        // local may share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
