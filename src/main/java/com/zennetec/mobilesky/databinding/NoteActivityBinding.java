/*
 * Abstract binding for a note activity row. It holds a CornerOfflineCloudView, root and content
 * ConstraintLayouts, an included participant binding and the note TextView, with a
 * NoteActivityModel as its bindable variable. noteActivityRoot, noteActivityContent, textView and
 * participant are second names for objects already held by the other fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

public abstract class NoteActivityBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView cloudView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ParticipantBinding participantBinding;

  @NonNull
  public final TextView noteText;

  /**
   * Stays null until a subclass assigns it, and getActivity returns it as stored.
   */
  @Bindable
  protected NoteActivityModel activity;

  @NonNull
  public final ConstraintLayout noteActivityRoot;

  @NonNull
  public final ConstraintLayout noteActivityContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ParticipantBinding participant;

  protected NoteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView cloudView, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, ParticipantBinding participantBinding, View bottomView,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The alias fields are set first. Each equals the matching field assigned below, so the order
    // of these assignments does not change the result.
    this.participant = participantBinding;
    this.textView = noteText;
    this.noteActivityContent = contentLayout;
    this.noteActivityRoot = rootLayout;
    this.cloudView = cloudView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.participantBinding = participantBinding;
    // Registers the participant include as contained. participant names the same object, so it is
    // covered too.
    setContainedBinding(this.participantBinding);
    this.noteText = noteText;
  }

  public abstract void setActivity(@Nullable NoteActivityModel activity);

  @Nullable
  public NoteActivityModel getActivity() {
    return activity;
  }
}
