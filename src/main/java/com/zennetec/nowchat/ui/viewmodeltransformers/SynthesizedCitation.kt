/*
 * Holds the display data for one citation in a synthesized response: its label, link, icon, an
 * optional card option and person details, and the table and header it came from. The CitationType
 * decides how the citation is shown, and the two helper methods group those types for callers that
 * branch on them.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet

data class SynthesizedCitation(
    val label: String?,
    val href: String?,
    val icon: String?,
    val type: CitationType = CitationType.NUMBERED,
    val actionIndex: Int? = null,
    val cardOption: CardOption? = null,
    val isEnabled: Boolean = true,
    val category: String?,
    val person: Person? = null,
    val table: String? = null,
    val header: String? = null,
    val tableDisplayValue: String? = null
) {

    /**
     * Person details for a citation, with the sheet fields to show and the record's table and
     * sysId.
     */
    public data class Person(
        val fields: List<PersonSheet.Field>?,
        val header: String?,
        val iconId: String?,
        val table: String?,
        val sysId: String?,
        val source: String?
    )

    /**
     * NUMBERED is the default type when none is given to SynthesizedCitation.
     */
    public enum class CitationType {
        CONVERSATIONAL_INLINE,
        NON_CONVERSATIONAL_INLINE,
        SKILL,
        NUMBERED,
        KNOWLEDGE_GRAPH_INLINE
    }

    /**
     * True for CONVERSATIONAL_INLINE and SKILL, so a SKILL citation counts as conversational,
     * while the other three types give false.
     */
    fun isConversational(): Boolean {
        return this.type == CitationType.CONVERSATIONAL_INLINE || this.type == CitationType.SKILL
    }

    /**
     * Only KNOWLEDGE_GRAPH_INLINE gives true, and a KNOWLEDGE_GRAPH_INLINE citation is never
     * conversational.
     */
    fun isKnowledgeGraph(): Boolean {
        return this.type == CitationType.KNOWLEDGE_GRAPH_INLINE
    }
}
