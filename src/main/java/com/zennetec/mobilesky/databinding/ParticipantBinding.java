/*
 * Abstract binding for a participant header that shows an avatar, name, status image, date and
 * body text. Its three bindable variables are a ParticipantModel, a Date and a text string.
 * Subclasses implement the setters, and the getters here return the stored values, which are null
 * until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.Date;

public abstract class ParticipantBinding extends ViewDataBinding {
  @NonNull
  public final NowImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NowImageView statusImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bodyText;

  @Bindable
  protected ParticipantModel participant;

  @Bindable
  protected Date date;

  @Bindable
  protected String text;

  /**
   * Same view as avatarImage; the constructor assigns both from the avatarImage argument.
   */
  @NonNull
  public final NowImageView activityStreamTitleDot;

  /**
   * The parameter order must match the subclass call. Several arguments share the TextView or
   * NowImageView type, so a swap would compile but bind the wrong view.
   */
  protected ParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, NowImageView avatarImage, TextView nameText,
      NowImageView statusImage, TextView dateText, ConstraintLayout rootLayout, TextView bodyText,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStreamTitleDot = avatarImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusImage = statusImage;
    this.dateText = dateText;
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setDate(@Nullable Date date);

  public abstract void setParticipant(@Nullable ParticipantModel participant);

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public Date getDate() {
    return date;
  }

  @Nullable
  public ParticipantModel getParticipant() {
    return participant;
  }
}
