/*
 * Builds a single-button view from a Cabrillo button description and turns its color strings into
 * Android colors. create parses each color with Color.parseColor and drops any that is missing or
 * cannot be parsed, so the constructor only tints or recolors the button when a value survived.
 * Click listeners set on this view go to the inner button.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.zennetec.cabrillo.CabrilloButton;
import com.zennetec.requestor.R;

public class CabrilloButtonView extends LinearLayout {
    private AppCompatButton button;

    public CabrilloButtonView(Context context, String text, Integer backgroundColor, Integer textColor) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.web_button, this);
        // Assumes the web_button layout puts an AppCompatButton as the first child of this layout;
        // any other first child makes this cast throw.
        button = (AppCompatButton) getChildAt(0);
        button.setText(text);

        if (backgroundColor != null) {
            // The tint replaces only the button's background color and leaves its shape from the
            // layout in place.
            button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        }

        if (textColor != null) {
            button.setTextColor(textColor);
        }
    }

    public static CabrilloButtonView create(Context context, CabrilloButton cabrilloButton) {
        Integer backgroundColor = null;
        if (cabrilloButton.getBackgroundColor() != null) {
            try {
                backgroundColor = Color.parseColor(cabrilloButton.getBackgroundColor());
            } catch (IllegalArgumentException e) {
            }
        }

        Integer textColor = null;
        if (cabrilloButton.getTextColor() != null) {
            try {
                textColor = Color.parseColor(cabrilloButton.getTextColor());
            } catch (IllegalArgumentException e) {
            }
        }

        return new CabrilloButtonView(context, cabrilloButton.getTitle(), backgroundColor, textColor);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only the inner button receives clicks, so padding around it in this LinearLayout does
        // not react.
        button.setOnClickListener(onClickListener);
    }
}
