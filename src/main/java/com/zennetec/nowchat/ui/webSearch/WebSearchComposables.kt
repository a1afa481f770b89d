/*
 * Draws the banner shown while a web search is active: a small icon, a heading, and a text button
 * at the far end that calls the status's endAction, with a fading divider one dp high beneath.
 * WebSearchBanner keeps the BannerUiState.WebSearchActiveStatus it is given in remembered state,
 * so the click handler reads whichever status was passed most recently. Colours come from the
 * color and colorInt selectors, and all text comes from string resources. Preview renders the
 * banner with a no-op endAction inside NowChatThemeForLocalDevPreview.
 */
package com.zennetec.nowchat.ui.webSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.BannerUiState
import com.zennetec.nowchat.ui.NowChatThemeForLocalDevPreview
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import styledtext.Text

@Composable
private fun Preview() {
    NowChatThemeForLocalDevPreview {
        // The empty endAction means tapping the button in the preview does nothing.
        WebSearchBanner(
            BannerUiState.WebSearchActiveStatus(endAction = {})
        )
    }
}

@Composable
fun WebSearchBanner(status: BannerUiState.WebSearchActiveStatus) {
    // The status is remembered keyed on the status itself, so a different status passed on
    // recomposition replaces the remembered one and the button calls its current endAction.
    val state = remember(status) {
        mutableStateOf(status)
    }

    // The column wraps its height, so the banner takes only the row's height plus the 1dp divider.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is applied only at the start, so the button at the end of the row reaches the
        // row's end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 16dp icon is tinted with textTertiary and is centred vertically against the
            // heading by the row's alignment.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_web_search),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp),
                tint = color { textTertiary },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This Text from styledtext takes an Int colour from colorInt and a style resource id
            // rather than a Compose TextStyle.
            Text(
                text = stringResource(R.string.web_search_banner_heading),
                color = colorInt { textPrimary },
                style = R.style.Subhead1,
            )
            // The weighted spacer takes up all leftover width, which pushes the TextButton to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // The click reads state.value when the tap happens, so it calls the endAction of the
            // current status. The transparent container leaves only the label visible, drawn in
            // the destructive colour.
            TextButton(
                onClick = {
                    state.value.endAction()
                },
                modifier = Modifier
                    .height(48.dp)
                    .wrapContentWidth(),
                colors = ButtonDefaults.textButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = color { destructive },
                )
            ) {
                Text(stringResource(R.string.web_search_banner_action))
            }
        }
        // Thin divider that fades out below the banner
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = *arrayOf(
                            0.0f to Color(0.5f, 0.5f, 0.5f, 0.75f),
                            1.0f to Color.Transparent
                        )
                    )
                )
        )
    }
}
