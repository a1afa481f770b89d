/*
 * Plugs the web-search status message into the inline control list. configure creates a view
 * holder, the host passes a ThemingManager in through theme, and bind then renders a
 * SessionStateIndicator from a WebSearchViewModel. theme must run before the composed content
 * first reads themingManager, because the lateinit field otherwise throws
 * UninitializedPropertyAccessException.
 */
package com.zennetec.nowchat.ui.webSearch

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import javax.inject.Inject

class WebSearchControl @Inject constructor() : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder {
        return WebSearchStatusMessageViewHolder(inlineControlContainerBinding, composeView)
    }

    /**
     * As an inner class, each holder keeps a reference to the WebSearchControl that created it.
     */
    inner class WebSearchStatusMessageViewHolder(
        binding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InlineControlViewHolder(binding, composeView) {
        private lateinit var themingManager: ThemingManager

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // Other view model types get only the base binding and no Compose content from this
            // holder.
            if (inlineViewModel is WebSearchViewModel) {
                setContent {
                    WithProviders(
                        listOf(themeColorsProvider(themingManager.themeColorsComposableState()))
                    ) {
                        // The message is resolved with asString(), and isActive() sets
                        // isActivated, following the flag that WebSearchTransformer stored.
                        SessionStateIndicator(
                            message = inlineViewModel.statusMessage.asString(),
                            isActivated = inlineViewModel.isActive(),
                        )
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager){
            this.themingManager = themingManager
        }
    }
}
