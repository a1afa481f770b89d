/*
 * Holds typed references to the views of the video controls layout and inflates that layout
 * through data binding. The static inflate entry point passes the default binding component to
 * inflateWithComponent. That method asks ViewDataBinding.inflateInternal to build the binding for
 * R.layout.video_view_controls. A concrete subclass looks the views up and hands them to the
 * protected constructor, which stores them in final fields once.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class VideoViewControlsBinding extends ViewDataBinding {


    public final ConstraintLayout controlsLayout;
    public final ImageView fullScreen;
    public final ImageView pause;
    public final ImageView play;
    public final ImageView repeat;
    public final SeekBar seekBar;
    public final TextView time;




    protected VideoViewControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout controlsLayout
        , ImageView fullScreen
        , ImageView pause
        , ImageView play
        , ImageView repeat
        , SeekBar seekBar
        , View shadow
        , TextView time
        ) {
        // The subclass passes 0 for _localFieldCount, so the base class tracks no observable local
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsLayout = controlsLayout;
        this.fullScreen = fullScreen;
        this.pause = pause;
        this.play = play;
        this.repeat = repeat;
        this.seekBar = seekBar;
        this.time = time;
    }



    @NonNull
    public static VideoViewControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is whatever was registered globally on DataBindingUtil, which may be null
        // when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoViewControlsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
        // supplies layout params and the inflated view stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_view_controls, root, attachToRoot, component);
    }

}
