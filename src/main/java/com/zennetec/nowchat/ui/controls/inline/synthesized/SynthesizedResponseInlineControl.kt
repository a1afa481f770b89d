/*
 * Builds the Compose rows shown under a synthesized chat response: a search icon, a search-results
 * row, a sources row that opens a modal bottom sheet of citations, and the response text with
 * inline citations. SynthesizedSourcesRow turns citations into SourceItems and keeps a local flag
 * that opens the sheet. Picking a source either stores the citation in a card-sheet state or
 * launches its URL. SynthesizedTextComponent combines the text component with the message's
 * citations and its first carousel, and reads and toggles expansion through ContentExpandedManager
 * by message id.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.chatsources.SourcesSheet
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.CardSheetCitationHandler
import com.zennetec.nowchat.ui.images.arrowRight
import com.zennetec.nowchat.ui.inlinecitations.CitationType
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.compose.Link
import textview.StyledText

@Composable
internal fun IconSearchResultRow(onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .padding(start = 6.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The clickable modifier comes before the size, so the 44dp square is the touch target.
        // The 10dp padding comes after it, which leaves a 24dp drawn glyph (44 − 2×10).
        Image(
            painter = painterResource(id = R.drawable.ic_list_search),
            contentDescription = stringResource(id = R.string.synthesized_result_search_results_nass),
            modifier = Modifier
                .clickable(onClick = onClick)
                .width(44.dp)
                .height(44.dp)
                .padding(10.dp),
            colorFilter = ColorFilter.tint(color { textTertiary }),
        )
    }
}

@Composable
internal fun SynthesizedSearchResultsRow(onClick: () -> Unit = {}) {
    val searchResultsText = stringResource(id = R.string.synthesized_result_search_results)

    // The clickable modifier comes before the padding, so the whole padded row reacts to taps.
    // Merging descendants makes accessibility services read one button labelled with the same
    // string the row displays.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = searchResultsText
            }
            .testTag("Synthesized Search Results Row Container"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        StyledText(
            text = searchResultsText,
            color = colorInt { textTertiary },
            style = R.style.Body,
        )
        // weight(1f) gives the image the rest of the row's width, and CenterEnd pins the arrow to
        // the right edge. The description is null because the row's merged semantics already label
        // it.
        Image(
            arrowRight(color { textTertiary }),
            contentDescription = null,
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd,
        )
    }
}

@Composable
internal fun SynthesizedSourcesRow(
    citations: List<SynthesizedCitation> = emptyList(),
    linkLauncher: LinkLauncher,
    interactionHandler: UIInteractionHandler,
    useGlideForGifs: Boolean,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Keyed on citations, so the SourceItem list is rebuilt only when the citations argument
    // changes, not on every recomposition.
    val sources = remember(citations) {
        citations.map { citation ->
            SourceItem(
                citation.label,
                citation.icon,
                citation,
                citation.category,
            )
        }
    }
    // With no citations, nothing is emitted: no row, no sheet, and no count of zero.
    if (sources.isEmpty()) {
        return
    }

    // Set to true by a row click and back to false by either dismiss path. It decides whether the
    // card handler and the sheet are composed at all.
    val showBottomSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    if (showBottomSheet.value) {
        // This is remembered inside the open-sheet branch, so it starts as null each time the
        // sheet opens and is dropped when the sheet closes.
        val cardSheetState = remember { mutableStateOf<SynthesizedCitation?>(null) }
        // It receives the mutable holder itself rather than its value, so the source click handler
        // below can hand it a citation by writing to it.
        CardSheetCitationHandler.CardSheetCitation(
            synthesizedCitation = cardSheetState,
            linkLauncher = linkLauncher,
            interactionHandler = interactionHandler,
            useGlideForGifs = useGlideForGifs,
        )
        // fillMaxHeight together with the rounded top corners makes the sheet take the full height
        // when expanded. Content and container share backgroundPrimary.
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            modifier = Modifier.fillMaxHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = color { backgroundPrimary },
            contentColor = color { backgroundPrimary },
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            Column(
                modifier = Modifier
                    .background(color = color { backgroundPrimary })
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A tap resolves a URL first. For a citation with a cardOption, the URL is the
                // card data's "linkHref" when that is a String, otherwise the citation's href.
                // Without a cardOption it is the href.
                SourcesSheet(sources = sources,
                    onDismiss = {
                        showBottomSheet.value = false
                    },
                    onClick = { source: SourceItem ->
                        val url = source.citation.cardOption?.let {
                            (((it.cardData?.getValueByDotNotation("linkHref")) as? String))
                                ?: source.citation.href
                        } ?: source.citation.href
                        // Card-backed citations open the card sheet; plain ones launch their link
                        if (source.citation.cardOption != null || url == null) {
                            // Example: a citation with no cardOption and a null href still lands
                            // here and does not launch anything. A citation with a cardOption
                            // always lands here, so the URL resolved from linkHref goes unused in
                            // that case.
                            cardSheetState.value = source.citation
                        } else {
                            // Only reached when there is no cardOption and href is non-null, so
                            // the URL here is always the citation's href.
                            linkLauncher.launch(context, url)
                        }
                    })
            }
        }
    }
    val sourcesCount = sources.size
    // For example, three sources give the localized label plus ": 3". The spoken description thus
    // carries the count that is shown visually as a separate headline.
    val sourcesText = stringResource(id = R.string.synthesized_result_sources) + ": " + sourcesCount
    Row(modifier = Modifier
        .clickable {
            // The caller's callback runs before the sheet flag is set, in the same click.
            onClick()
            showBottomSheet.value = true
        }
        .padding(16.dp)
        .semantics(mergeDescendants = true) {
            role = Role.Button
            contentDescription = sourcesText
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        StyledText(
            stringResource(id = R.string.synthesized_result_sources),
            color = colorInt { textTertiary },
            style = R.style.Body,
        )
        // The weighted spacer takes the free width, pushing the count and the arrow to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        StyledText(
            sourcesCount.toString(),
            modifier = Modifier
                .padding(start = 8.dp),
            color = colorInt { textTertiary },
            style = R.style.Headline,
        )
        // Tinted with the navigation colour, unlike the tertiary-tinted arrow in the
        // search-results row.
        Image(
            arrowRight(color { navigation }),
            contentDescription = null,
            alignment = Alignment.CenterEnd,
        )
    }
}

@Composable
internal fun SynthesizedTextComponent(
    text: SynthesizedResponseUiComponent.Text,
    message: SynthesizedResponseViewModel,
    longClickMenuManager: LongClickMenuManager,
    expandedManager: ContentExpandedManager,
    inlineCitationClicked: (CitationType) -> Unit,
    citationCardClicked: (Link) -> Unit,
    onClick: () -> Unit,
    knowledgeItems: List<KGItem>,
) {
    // Only the first Carousel in the message content is used. If there is none, null is passed as
    // the carousel items.
    val carousel = message.content.filterIsInstance<SynthesizedResponseUiComponent.Carousel>().firstOrNull()
    val context = LocalContext.current
    val messageId = message.id.messageId
    val citation = MessageWithCitation(
        text.text,
        text.textType,
        text.citationOrderMapping,
        message.citations,
        carousel?.items,
        nassStyling = message.nassStyling,
    )
    // The expanded state comes from the manager rather than local state, so it is shared by
    // message id. It is passed as showCitations, which hides or shows the citations.
    val expand = expandedManager.isExpanded(id = messageId)
    ResponseWithInlineCitation(
        response = citation,
        showCitations = expand,
        onExpandToggle = { expanded ->
            messageId?.let {
                // The toggle ignores the expanded value passed in and just flips the manager's
                // state. When messageId is null, nothing happens.
                expandedManager.toggleExpanded(it)
            }
        },
        inlineCitationLabelClicked = inlineCitationClicked,
        citationCardClicked = citationCardClicked,
        feedbackClicked = onClick,
        onLongClickMenu = {
            longClickMenuManager.onLongClicked(
                context = context,
                message = message,
                hasBottomBar = false,
            )
        },
        knowledgeItems = knowledgeItems,
    )
}
