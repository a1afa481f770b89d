/*
 * Renders a full-width, rounded, flat topics button whose look depends on whether its state is
 * marked promoted. ShowTopicsButton reads the state's isPromoted flag, picks container and text
 * colors through the color helper, and passes one shared modifier and the click callback to either
 * an outlined or a filled variant. Both variants draw the state's text with the same bold Subhead1
 * call, so they differ only in button kind and colors. A preview renders both states stacked.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.graphics.Typeface
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import dr.k

@Composable
fun ShowTopicsButton(
    buttonState: TopicsButtonState,
    onClick: () -> Unit,
) {
    // Built once here and applied to the inner button rather than the Column or Box, so the side
    // margins from the dimension resource pad the button itself inside the full-width container.
    val modifier = Modifier
        .padding(
            start = dimensionResource(R.dimen.inline_control_button_default_margin),
            end = dimensionResource(R.dimen.inline_control_button_default_margin),
        )
        .fillMaxWidth()
        .wrapContentHeight()
        .indication(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = colorResource(android.R.color.darker_gray))
        )

    val isPromoted = buttonState.isPromoted
    // The two states swap roles: promoted uses backgroundPrimary behind primary text, while the
    // default fills with primary behind textActionable text.
    val containerColor = color { if(isPromoted) backgroundPrimary else primary }
    val textColor = color { if(isPromoted) primary else textActionable }

    Column(
        modifier = Modifier
    ) {
        // The Box spans the full width and centers the chosen button, so whichever variant is
        // picked sits in the same place.
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.Center) {
            // Promoted states get the outlined variant and all others the filled one; both receive
            // the same text, colors, modifier and callback.
            if (isPromoted) {
                PromotedTopicButton(
                    text = buttonState.buttonText,
                    textColor = textColor,
                    containerColor = containerColor,
                    modifier = modifier,
                    onClick = onClick
                )
            } else {
                AllTopicsButton(
                    text = buttonState.buttonText,
                    textColor = textColor,
                    containerColor = containerColor,
                    modifier = modifier,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Zero default and pressed elevation keeps the button flat in both states. The Compose color is
 * converted to an ARGB int because the text call takes a packed color.
 */
@Composable
fun PromotedTopicButton(
    text: String,
    textColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = textColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        content = {
            k(
                text = text,
                typeface = Typeface.DEFAULT_BOLD,
                fontTextAppearance = R.style.Subhead1,
                color = textColor.toArgb()
            )
        }
    )
}

/**
 * Identical to PromotedTopicButton except that it uses a filled Button and buttonColors, so any
 * change to shape, elevation or text styling must be made in both.
 */
@Composable
fun AllTopicsButton(
    text: String,
    textColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = textColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        content = {
            k(
                text = text,
                typeface = Typeface.DEFAULT_BOLD,
                fontTextAppearance = R.style.Subhead1,
                color = textColor.toArgb()
            )
        }
    )
}

/**
 * The 256 dp width shows how the margins and full-width fill behave on a narrow screen.
 */
@Preview(widthDp = 256)
@Composable
fun PromotedTopicsButtonControlPreview() {
    Column(
        modifier = Modifier
    ) {
        // The code values 0 and 1 only give the two preview states distinct codes;
        // ShowTopicsButton reads only isPromoted and buttonText.
        val button1 = TopicsButtonState(
            code = 0,
            isPromoted = false,
            buttonText = "testing default"
        )
        // The empty trailing lambda is the onClick callback, so tapping in the preview does
        // nothing.
        ShowTopicsButton(buttonState = button1,) { }
        val button2 = TopicsButtonState(
            code = 1,
            isPromoted = true,
            buttonText = "testing promoted"
        )
        ShowTopicsButton(buttonState = button2,) { }
    }
}
