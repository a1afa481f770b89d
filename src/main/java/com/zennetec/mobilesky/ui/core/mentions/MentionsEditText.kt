/*
 * Provides a text field for composing text with @mentions, keeping a MentionSpan over each
 * inserted mention and a per-name count in mentionsMap. Construction injects the tokenizer and
 * attaches MentionTextWatcher, which reports queries to the listener set by
 * setMentionsTextChangedListener. When a suggestion is picked, showSuggestions replaces the '@'
 * query with the full name. The watcher later uses createMentionSpans and mentionsMap to keep
 * spans and counts in step with edits. The remaining overrides resize the field when suggestions
 * are shown or hidden.
 */
package com.zennetec.mobilesky.ui.core.mentions

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.Spanned
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.utils.ActivityUtils
import com.zennetec.mobilesky.ui.core.views.MentionsInputView
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.general.Mention
import javax.inject.Inject

class MentionsEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs),
    MentionsInputView<Mention> {

    @Inject
    lateinit var mentionTokenizer: MentionTokenizer

    interface MentionsTextChangedListener {
        fun onMentionQueryChanged(text: String, pos: Int, isDeleting: Boolean)
        fun onMentionSearch(query: String, isDeleting: Boolean)
        fun onMentionRemoved(mention: Mention)
    }

    /**
     * Maps a mention name to how many times it was inserted; showSuggestions increments it, and
     * the watcher decrements or removes it.
     */
    internal val mentionsMap: HashMap<String, Int> = HashMap()
    internal var mentionsTextChangedListener: MentionsTextChangedListener? = null
    private val textWatcher: MentionTextWatcher = MentionTextWatcher(this)

    init {
        init(context)
    }

    /**
     * Requires the context to resolve to an activity whose application is SkyNowApp; otherwise the
     * cast or the !! throws during construction.
     */
    private fun init(context: Context) {
        (ActivityUtils.getActivity(context)!!.application as SkyNowApp)
                .applicationInjector()
                .injectMentionsEditText(this)
        this.addTextChangedListener(textWatcher)
    }

    fun setMentionsTextChangedListener(listener: MentionsTextChangedListener) {
        mentionsTextChangedListener = listener
    }

    internal fun isDelimiter(c: Char) = listOf(' ', '@', '\n', '\t').contains(c)

    internal fun createMentionSpans(s: Editable, atSymbolPosition: Int) {
        val mentions: MutableList<Mention> = ArrayList()
        // Removes every span between the '@' and the cursor, then re-attaches each at the first
        // "@name" found from atSymbolPosition on, so spans follow text that has shifted; the
        // re-added span excludes any trailing space.
        val mentionSpans: Array<MentionSpan> = s.getSpans(atSymbolPosition, selectionEnd, MentionSpan::class.java)
        for (span: MentionSpan in mentionSpans) {
            mentions.add(span.mention)
            s.removeSpan(span)
        }
        mentions.forEach {
            val name: String = it.name ?: ""
            if (name.isNotEmpty()) {
                val mentionText: String = "@$name"
                val index: Int = s.indexOf(mentionText, atSymbolPosition)

                if (index > -1 && s[index] == '@') {
                    val end: Int = index + mentionText.length
                    s.setSpan(MentionSpan(it), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    override fun onMentionsCleared() {
        val resources: Resources = context.resources
        val l: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Fixes the height to one default text line plus padding, collapsing the field to a single
        // line.
        l.height = resources.getDimensionPixelSize(R.dimen.text_size_14_default) +
            resources.getDimensionPixelSize(R.dimen.mentions_single_line_padding)
        layoutParams = l
    }

    override fun hideSuggestions() {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        if (layoutParams.width != MATCH_PARENT || layoutParams.height != MATCH_PARENT) {
            val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_9x)
            this.layoutParams = params
        }
    }

    override fun getEditTextSelectionEnd(): Int {
        return selectionEnd
    }

    override fun showSuggestions(t: Mention) {
        val name: String = t.name ?: ""
        var mentionText: String = ""

        //get @ position
        var pos: Int = 0
        val end: Int = selectionStart
        // Walks back from the cursor; each copy puts the character at i into c[0], so the nearest
        // '@' ends the loop.
        for (i: Int in (end - 1) downTo 0) {
            val c: CharArray = CharArray(end)
            text?.getChars(i, end, c, 0)
            //TODO: avoid initiating character array c so can set content sequence directly to char array that is later passed to setSpan
            if (c[0] == '@') {
                pos = i
                // The watcher is detached so the insertion is not processed as typing, and the
                // listener is told about the new text directly.
                removeTextChangedListener(textWatcher)
                mentionText = "@$name "
                text?.replace(i, end, mentionText)
                mentionsTextChangedListener?.onMentionQueryChanged(text.toString(), selectionEnd, false)
                addTextChangedListener(textWatcher)
                break
            }
        }
        // No '@' before the cursor means nothing was replaced, so no span or count is added.
        if (mentionText.isEmpty()) return
        text?.setSpan(MentionSpan(t), pos, pos + mentionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setEditTextSelection(pos+mentionText.length)

        if (name.isNotEmpty()) {
            mentionsMap[name] = mentionsMap[name]?.plus(1) ?: 1
        }
    }

    override fun setEditTextSelection(position: Int) {
        // Posted so the selection is applied after the current call and its text change have
        // finished.
        post { setSelection(position) }
    }
}
