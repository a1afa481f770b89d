/*
 * Binds the inline_control_html layout: a LinearLayout root holding a LinearLayout
 * backgroundContainer and a VideoEnabledWebView webview. Either inflate overload creates the tree
 * and delegates to bind. bind resolves both children by ID in a fixed order and returns a binding
 * whose fields stay fixed for its life.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;

public final class InlineControlHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final VideoEnabledWebView webview;

  private InlineControlHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. attachToRoot
    // stays false and the addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inline_control_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlHtmlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block and skips the return, so the binding is built only when every
    // lookup succeeded. If both children are missing, backgroundContainer is the one named.
    missingId: {
      LinearLayout backgroundContainer = rootView.findViewById(R.id.backgroundContainer);
      if (backgroundContainer == null) {
        id = R.id.backgroundContainer;
        break missingId;
      }

      VideoEnabledWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      return new InlineControlHtmlBinding((LinearLayout) rootView, backgroundContainer, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
