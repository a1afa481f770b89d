/*
 * Holds typed references to the four required child views of the inline_control_select_cell layout
 * and to its LinearLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an already inflated view to bind. Both routes end in bind, which resolves each
 * child by id and fails fast if any is absent. So every public field is non-null once an instance
 * exists.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.ChildHeightViewPager;
import com.zennetec.nowchat.ui.views.DotsView;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlSelectCellBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsView dotsView;

  @NonNull
  public final TextView goButtonTextView;

  @NonNull
  public final ChildHeightViewPager selectViewPager;

  @NonNull
  public final TextView textView;

  private InlineControlSelectCellBinding(@NonNull LinearLayout rootView,
      @NonNull DotsView dotsView, @NonNull TextView goButtonTextView,
      @NonNull ChildHeightViewPager selectViewPager, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dotsView = dotsView;
    this.goButtonTextView = goButtonTextView;
    this.selectViewPager = selectViewPager;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. The inflater gets the parent only
    // so it can build matching layout params.
    View root = inflater.inflate(R.layout.inline_control_select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSelectCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, if goButtonTextView is absent, the exception message names that id and the
    // lookups after it never run.
    missingId: {
      id = R.id.dotsView;
      DotsView dotsView = rootView.findViewById(id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.goButtonTextView;
      TextView goButtonTextView = rootView.findViewById(id);
      if (goButtonTextView == null) {
        break missingId;
      }

      id = R.id.selectViewPager;
      ChildHeightViewPager selectViewPager = rootView.findViewById(id);
      if (selectViewPager == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new InlineControlSelectCellBinding((LinearLayout) rootView, dotsView, goButtonTextView,
          selectViewPager, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
