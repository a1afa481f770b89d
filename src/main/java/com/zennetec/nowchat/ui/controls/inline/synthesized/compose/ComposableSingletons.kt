/*
 * Holds composable lambdas built once as object properties, so every caller gets the same instance
 * to pass as slot content.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color

object ComposableSingletons {
    /**
     * Draws the close icon with the localized close string as its accessibility description,
     * tinted with the theme's textPrimary colour.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.close),
            tint = color { textPrimary })
    }

    /**
     * Draws nothing, for slots that need some content value.
     */
    val emptyContent: @Composable () -> Unit = {}
}
