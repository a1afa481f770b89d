/*
 * A synthesized response is built from these two kinds of part: a carousel of card options, which
 * can be hidden, or a block of text with its citation order mapping. Being sealed, a when over
 * them can be exhaustive.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.inlinecitations.TextType

public sealed class SynthesizedResponseUiComponent {

    public data class Carousel(
        val items: List<CardOption>,
        val carouselHidden: Boolean
    ) : SynthesizedResponseUiComponent()

    public data class Text(
        val text: String,
        val textType: TextType,
        val citationOrderMapping: List<InlineCitationMapping>
    ) : SynthesizedResponseUiComponent()
}
