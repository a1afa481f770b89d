/*
 * Binds the inline_control_picture_carousel layout: a LinearLayout root holding a DotsView, a
 * LinearLayout container, three SDK TextViews (title, description and textView), a MaterialButton
 * and a RecyclerView. inflate creates the tree, attaches it when asked, and passes the root to
 * bind. bind resolves all seven children in a fixed order and returns a binding whose final fields
 * reference the views inside that one tree.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.DotsView;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlPictureCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsView carouselDotsView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton imageCarouselMaterialButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private InlineControlPictureCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull DotsView carouselDotsView, @NonNull LinearLayout container,
      @NonNull TextView descriptionTextView, @NonNull MaterialButton imageCarouselMaterialButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.carouselDotsView = carouselDotsView;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.imageCarouselMaterialButton = imageCarouselMaterialButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives with a null parent and false, so no layout parameters come
    // from a parent and addView is skipped. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.inline_control_picture_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order here decides which ID is reported. For a layout lacking both recyclerView and
      // titleTextView, the exception names recyclerView, because it is checked fifth and
      // titleTextView seventh.
      DotsView carouselDotsView = rootView.findViewById(R.id.carouselDotsView);
      if (carouselDotsView == null) {
        id = R.id.carouselDotsView;
        break missingId;
      }

      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
      if (descriptionTextView == null) {
        id = R.id.descriptionTextView;
        break missingId;
      }

      MaterialButton imageCarouselMaterialButton = rootView.findViewById(R.id.imageCarouselMaterialButton);
      if (imageCarouselMaterialButton == null) {
        id = R.id.imageCarouselMaterialButton;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // textView, descriptionTextView and titleTextView all use the SDK TextView class, so each of
      // those IDs must map to that class or a subclass, else ClassCastException.
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      TextView titleTextView = rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field
      // declaration order. Several share the TextView type, so swapping them would still compile
      // but bind the wrong views.
      return new InlineControlPictureCarouselBinding((LinearLayout) rootView, carouselDotsView,
          container, descriptionTextView, imageCarouselMaterialButton, recyclerView, textView,
          titleTextView);
    }
    // Only a break reaches here, with id set to the first absent child; getResourceName expands it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
