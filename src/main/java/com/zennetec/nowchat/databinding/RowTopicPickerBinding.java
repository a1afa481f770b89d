/*
 * Wraps the row_topic_picker layout and its one required text view so callers reach that view
 * through a field. Both inflate overloads end in bind, which looks the view up, throws
 * NullPointerException naming the ID if it is absent, and otherwise returns a holder whose getRoot
 * gives the LinearLayout root.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowTopicPickerBinding {

    private final LinearLayout rootView;

    public final TextView textView;

    private RowTopicPickerBinding(
            LinearLayout rootView,
            TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowTopicPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowTopicPickerBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the returned view is the row's own
        // root and parent only lends layout parameters. Because addView is then called on parent,
        // parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.row_topic_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowTopicPickerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new RowTopicPickerBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
