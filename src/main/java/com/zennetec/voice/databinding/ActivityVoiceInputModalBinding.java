/*
 * Declares the typed view fields of the voice input layout and the themeColors variable, and
 * leaves it to a subclass to decide how the variable is applied. The subclass constructor passes
 * each view in, so the view fields are set once and never change. themeColors lives in
 * mThemeColors, which setThemeColors writes and getThemeColors reads back.
 */
package com.zennetec.voice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_voice_input_modal: the close button, the recognised text, the sine
 * visualizer and the language chooser.
 */
public abstract class ActivityVoiceInputModalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeVoiceInput;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView voiceInput;

  @NonNull
  public final com.zennetec.voice.ui.SineVisualizerView visualizer;

  @NonNull
  public final android.widget.LinearLayout chooseVoiceTouchArea;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView chooseVoiceInputLanguage;

  @Bindable
  protected java.lang.Object mThemeColors;

  protected ActivityVoiceInputModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeVoiceInput,
      com.zennetec.sdk.mam.ui.views.TextView voiceInput,
      com.zennetec.voice.ui.SineVisualizerView visualizer,
      android.widget.LinearLayout chooseVoiceTouchArea,
      com.zennetec.sdk.mam.ui.views.TextView chooseVoiceInputLanguage) {
    // Hands the root view and the local field count to ViewDataBinding before the view fields are
    // kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeVoiceInput = closeVoiceInput;
    this.voiceInput = voiceInput;
    this.visualizer = visualizer;
    this.chooseVoiceTouchArea = chooseVoiceTouchArea;
    this.chooseVoiceInputLanguage = chooseVoiceInputLanguage;
  }

  public abstract void setThemeColors(@Nullable java.lang.Object themeColors);

  @Nullable
  public java.lang.Object getThemeColors() {
    return mThemeColors;
  }

}
