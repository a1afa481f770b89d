/*
 * Binds the inline_control_typing_indicator layout, a LinearLayout root containing one LoadingDots
 * view. inflate creates the tree, optionally attaches it, and then calls bind. bind resolves
 * loadingDotsIndicator by id and throws a NullPointerException naming the id if it is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.LoadingDots;

public final class InlineControlTypingIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDots loadingDotsIndicator;

  private InlineControlTypingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDots loadingDotsIndicator) {
    this.rootView = rootView;
    this.loadingDotsIndicator = loadingDotsIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; the parent still
    // shapes its layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.inline_control_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTypingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the break skips the constructor and puts this id's resource
      // name in the exception message. A root that is not a LinearLayout throws ClassCastException
      // at the cast below.
      id = R.id.loadingDotsIndicator;
      LoadingDots loadingDotsIndicator = rootView.findViewById(id);
      if (loadingDotsIndicator == null) {
        break missingId;
      }

      return new InlineControlTypingIndicatorBinding((LinearLayout) rootView,
          loadingDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
