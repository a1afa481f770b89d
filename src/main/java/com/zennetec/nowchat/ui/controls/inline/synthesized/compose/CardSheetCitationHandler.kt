/*
 * Turns the citation held in shared mutable state into one of three sheet models and renders it
 * through ConversationalCardSheet, together with an icon category and close and action callbacks.
 * A non-null state value shows the sheet, and the close callback writes null back, which removes
 * it on the next recomposition. Card data is an untyped map whose entries are read with safe
 * string casts, so missing or non-string values fall back to citation fields or a localized
 * default label. The action callback chooses its path by citation type on its own, apart from the
 * sheet choice: it either launches the citation's href or passes the card option to the
 * interaction handler.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.synthesized.ConversationalCardSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.DefaultSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.KnowledgeGraphSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.Sheet
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import com.zennetec.nowchat.utilities.LinkLauncher

/**
 * Handles displaying the [ConversationalCardSheet] for conversational citations or other
 * synthesized references.
 */
internal object CardSheetCitationHandler {

    /**
     * Renders the [ConversationalCardSheet] for the currently selected citation.
     *
     * Nothing is rendered while [state] holds no [SynthesizedCitation]. The citation is mapped
     * to a specific [Sheet] UI model ([PersonSheet], [KnowledgeGraphSheet] or [DefaultSheet]);
     * the sheet's action either opens the citation's link or executes the conversational option.
     *
     * @param state The mutable state holding the [SynthesizedCitation] to display.
     * @param launcher Link launcher helper to open external URLs.
     * @param handler The interaction handler used to execute conversational card options.
     * @param isSheetExpanded Whether the sheet is shown expanded.
     */
    @Composable
    fun CardSheetCitation(
        state: MutableState<SynthesizedCitation?>,
        launcher: LinkLauncher,
        handler: UIInteractionHandler,
        isSheetExpanded: Boolean,
    ) {
        // The context is captured during composition because LocalContext can only be read there,
        // while the launcher lambdas run later from click handlers.
        val context = LocalContext.current
        // Reading state.value inside the composable subscribes it, so setting or clearing the
        // citation recomposes and shows or hides the sheet.
        state.value?.let { citation ->
            val cardOption = citation.cardOption
            val cardData = cardOption?.cardData

            // The order of the branches matters: the "person" category is tested before any type,
            // so a person citation of any type, KNOWLEDGE_GRAPH_INLINE included, gets a
            // PersonSheet.
            val sheet: Sheet =
                when {
                    citation.category == "person" -> {
                        // When person is null, the sheet still renders with a null header and null
                        // fields; only the label, icon and flags come from the citation itself.
                        val person = citation.person
                        PersonSheet(
                            header = person?.header,
                            label = citation.label,
                            icon = citation.icon,
                            fields = person?.fields?.map { field ->
                                PersonSheet.Field(field.id, field.label, field.value)
                            },
                            isEnabled = citation.isEnabled,
                            isSheetExpanded = isSheetExpanded,
                            onLink = { href ->
                                launcher.launch(context, href)
                            },
                        )
                    }
                    // The action label falls back in steps: with card data holding only
                    // "linkLabel" set to "Visit", the label is "Visit"; with neither key, or with
                    // an "actionLabel" that is not a String, it becomes the open_link resource.
                    citation.type == SynthesizedCitation.CitationType.KNOWLEDGE_GRAPH_INLINE -> {
                        KnowledgeGraphSheet(
                            header = citation.header,
                            label = citation.label,
                            icon = citation.icon,
                            alt = cardData?.get("alt") as? String,
                            description = cardData?.get("description") as? String,
                            href = citation.href,
                            isEnabled = citation.isEnabled,
                            isSheetExpanded = isSheetExpanded,
                            actionLabel = cardData?.get("actionLabel") as? String
                                ?: cardData?.get("linkLabel") as? String ?: stringResource(R.string.open_link),
                            isConversational = citation.isConversational,
                            tableDisplayValue = citation.tableDisplayValue ?: citation.table,
                        )
                    }
                    // Numbered citations get a sheet with no href and no conversational flag,
                    // while the onAction callback below still opens citation.href for this type.
                    citation.type == SynthesizedCitation.CitationType.NUMBERED -> {
                        DefaultSheet(
                            header = cardData?.get("header") as? String ?: citation.label,
                            label = citation.label,
                            icon = citation.icon,
                            alt = cardData?.get("alt") as? String,
                            description = cardData?.get("description") as? String,
                            href = null,
                            isEnabled = citation.isEnabled,
                            isSheetExpanded = isSheetExpanded,
                            actionLabel = cardData?.get("actionLabel") as? String
                                ?: cardData?.get("linkLabel") as? String
                                ?: stringResource(R.string.open_link),
                            isConversational = false,
                        )
                    }
                    else -> {
                        // SKILL citations get no href because their action runs the card option
                        // through the handler rather than opening a link.
                        DefaultSheet(
                            header = cardData?.get("header") as? String ?: citation.label,
                            label = citation.label,
                            icon = citation.icon,
                            alt = cardData?.get("alt") as? String,
                            description = cardData?.get("description") as? String,
                            href = if (citation.type != SynthesizedCitation.CitationType.SKILL)
                                citation.href else null,
                            isEnabled = citation.isEnabled,
                            isSheetExpanded = isSheetExpanded,
                            actionLabel = cardData?.get("actionLabel") as? String
                                ?: cardData?.get("linkLabel") as? String
                                ?: stringResource(R.string.open_link),
                            isConversational = citation.isConversational,
                        )
                    }
                }

            // Only two types get their own icon; NUMBERED, SKILL and NON_CONVERSATIONAL_INLINE all
            // fall to KNOWLEDGE_BASE, and the person category has no effect here.
            val citationType = when {
                citation.type == SynthesizedCitation.CitationType.KNOWLEDGE_GRAPH_INLINE ->
                    CitationIconType.KNOWLEDGE_GRAPH

                citation.type == SynthesizedCitation.CitationType.CONVERSATIONAL_INLINE ->
                    CitationIconType.CONVERSATIONAL

                else ->
                    CitationIconType.KNOWLEDGE_BASE
            }

            ConversationalCardSheet(
                sheet = sheet,
                isSheetExpanded = isSheetExpanded,
                citationType = citationType,
                onClose = { state.value = null },
                onAction = {
                    when (citation.type) {
                        // Link-style types open the href only when one is present; a null href
                        // makes the action a silent no-op.
                        SynthesizedCitation.CitationType.NON_CONVERSATIONAL_INLINE,
                        SynthesizedCitation.CitationType.NUMBERED,
                        SynthesizedCitation.CitationType.KNOWLEDGE_GRAPH_INLINE -> {
                            citation.href?.let {
                                launcher.launch(context, it)
                            }
                        }
                        SynthesizedCitation.CitationType.SKILL,
                        SynthesizedCitation.CitationType.CONVERSATIONAL_INLINE -> {
                            // Conversational types send the option's messageId and responseValue
                            // to the handler; without a cardOption the action does nothing.
                            cardOption?.let {
                                handler.handle(it.messageId, it.responseValue)
                            }
                        }
                    }
                },
            )
        }
    }
}
