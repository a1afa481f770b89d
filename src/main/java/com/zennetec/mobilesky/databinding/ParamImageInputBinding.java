/*
 * Holds the views of an image parameter input for data binding, with one bindable Param that a
 * subclass sets through setParam. The subtitle view is stored as both subtitleText and
 * placeholderText.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamImageInputBinding extends ViewDataBinding {
    /**
     * Returned by getParam. It is null until a subclass's setParam stores a value.
     */
    @Bindable protected Param param;
    public final ImageParamLayout imageLayout;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

  @NonNull
  public final TextView placeholderText;

    protected ParamImageInputBinding(Object component, View root, int IntValue, ImageParamLayout imageLayout,
                                  ImageView imageView,
                                  ConstraintLayout rootLayout, TextView titleText,
        TextView subtitleText) {
        super(component, root, IntValue);
    this.placeholderText = subtitleText;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setParam(Param Param);

  /**
   * Returns null if no Param has been stored yet.
   */
  @Nullable
  public Param getParam() {
    return param;
  }
}
