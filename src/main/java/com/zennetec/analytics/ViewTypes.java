package com.zennetec.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

/** Kinds of views; each matches the views of its kind by the classes listed for it, or by matches. */
enum ViewTypes {
    INTERACTIVE, INTERACTIVE_INPUT, INPUT, CLICKABLE_CONTAINER, TAPPABLE, PRESSABLE, TOGGLEABLE, SELECTABLE,
    CHECKABLE, ANIMATABLE, ACTIVATABLE, CONTAINER, WHITELIST;

    /** Whether the view is of this kind by its own state. */
    boolean matches(View view) {
        switch (this) {
            case INTERACTIVE:
                return view.isClickable() || view.isLongClickable();
            case INPUT:
            case INTERACTIVE_INPUT:
                return view instanceof EditText;
            case CLICKABLE_CONTAINER:
                return view instanceof ViewGroup && view.isClickable();
            case TAPPABLE:
                return view.isClickable();
            case PRESSABLE:
                return view.isLongClickable();
            case CHECKABLE:
            case TOGGLEABLE:
                return view instanceof Checkable;
            case SELECTABLE:
                return view.isSelected();
            case ACTIVATABLE:
                return view.isActivated();
            case CONTAINER:
                return view instanceof ViewGroup;
            default:
                return false;
        }
    }
}
