/*
 * Binds the inline_control_waiting_for_agent layout: a LinearLayout root with a LoadingDots view
 * and a TextView. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind requires both children and builds the instance only when each id resolves.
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
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlWaitingForAgentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDots loadingDotsIndicator;

  @NonNull
  public final TextView waitingForAgentTextView;

  private InlineControlWaitingForAgentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDots loadingDotsIndicator, @NonNull TextView waitingForAgentTextView) {
    this.rootView = rootView;
    this.loadingDotsIndicator = loadingDotsIndicator;
    this.waitingForAgentTextView = waitingForAgentTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.inline_control_waiting_for_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. So when loadingDotsIndicator is found but
    // waitingForAgentTextView is missing, the message names waitingForAgentTextView.
    missingId: {
      id = R.id.loadingDotsIndicator;
      LoadingDots loadingDotsIndicator = rootView.findViewById(id);
      if (loadingDotsIndicator == null) {
        break missingId;
      }

      id = R.id.waitingForAgentTextView;
      TextView waitingForAgentTextView = rootView.findViewById(id);
      if (waitingForAgentTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new InlineControlWaitingForAgentBinding((LinearLayout) rootView, loadingDotsIndicator,
          waitingForAgentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
