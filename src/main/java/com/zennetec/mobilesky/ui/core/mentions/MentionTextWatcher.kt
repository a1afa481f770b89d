/*
 * Watches edits in a MentionsEditText to drive mention search and to keep mention spans and counts
 * consistent. beforeTextChanged snapshots the old text. afterTextChanged compares that snapshot
 * with the new text to detect deletions, finds the nearest '@' before the cursor through the
 * tokenizer, and reports the query to the listener. When a deletion cuts into a known multi-word
 * mention, replaceMentionText shrinks the mention to its first word, updating mentionsMap and
 * removing its span while the watcher is detached.
 */
package com.zennetec.mobilesky.ui.core.mentions

import android.text.Editable
import android.text.TextWatcher

class MentionTextWatcher internal constructor(private val editText: MentionsEditText) : TextWatcher {
    private var previousText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // A text shorter than the snapshot counts as a deletion; afterwards
        // previousText[selectionEnd] is the first removed character, e.g. deleting '@' from "hi @"
        // leaves the cursor at 3, where the old text holds '@'.
        val isDeleteAction: Boolean = previousText.length > s.length
        val isAtSymbolDeleted: Boolean = isDeleteAction && previousText[editText.selectionEnd] == '@'

        editText.mentionsTextChangedListener?.onMentionQueryChanged(s.toString(), editText.selectionEnd, isAtSymbolDeleted)

        val queryStart: Int = editText.mentionTokenizer.findQueryStart(s, editText.selectionEnd)
        var beginProcessStringToCheckMention: Boolean = true
        // Continues only when an '@' precedes the cursor; if the character right before the cursor
        // is that '@', substring stays empty and onMentionSearch gets an empty query.
        if (queryStart > -1 && s.length > 1 && s.length > editText.selectionEnd - 1) {
            var substring: String = ""
            if (s[editText.selectionEnd - 1] != '@') {
                val query: String = s.subSequence(queryStart + 1, editText.selectionEnd).toString()
                if (isDeleteAction) {
                    // Picks the removed character when the cursor is inside the text, or the last
                    // remaining character when the cursor is at the end.
                    val charOfString: Char = if (editText.selectionEnd < s.length && previousText.length > editText.selectionEnd) {
                        previousText[editText.selectionEnd]
                    } else {
                        s.last()
                    }
                    if (!editText.isDelimiter(charOfString)) {
                        val previousSubstring: String = previousText.substring(queryStart + 1, editText.selectionEnd + 1)
                        val index = previousSubstring.indexOf(" ")

                        //check if there is more than 1 occurence of mention
                        //eg: when user types "name last" & "lastName" both exists
                        //we don't to remove "lastName"
                        if (index in 1 until previousSubstring.length - 1 && editText.mentionsMap.containsKey(previousSubstring)) {
                            substring = previousSubstring.substring(0, index)
                            replaceMentionText(s, queryStart, substring, previousSubstring)
                            beginProcessStringToCheckMention = false
                        } else {
                            substring = query
                        }
                    }
                } else {
                    substring = query
                }

                if (editText.mentionsMap.isNotEmpty()) {
                    editText.createMentionSpans(s, queryStart)
                }
            }

            if (beginProcessStringToCheckMention) {
                editText.mentionsTextChangedListener?.onMentionSearch(substring, isDeleteAction)
            }
        }
    }

    private fun replaceMentionText(s: Editable, queryStart: Int, mentionName: String, mentionText: String) {
        // Detached so that the replace below does not re-enter afterTextChanged; it is re-attached
        // at the end.
        editText.removeTextChangedListener(this)
        val mentionSpans = s.getSpans(queryStart + 1, editText.selectionEnd, MentionSpan::class.java)
        mentionSpans.forEach {
            val name: String = it.mention.name ?: ""
            val count: Int = editText.mentionsMap[name] ?: 0
            // Only spans whose name equals the whole old mention text are dropped; a count above 1
            // is decremented instead of the entry being removed.
            if (name.isNotEmpty() && name == mentionText) {
                editText.mentionsTextChangedListener?.onMentionRemoved(it.mention)
                if (count > 1) {
                    //Note: it is not perfect deleting a mention from a text that has more than 1 occurrence
                    //of the same one. Eg: When user types "las last" and "lastName" both exists. We
                    //don't know which one user tries to delete. We just decrement a count and assume it is the one
                    //that has more than one occurence.
                    editText.mentionsMap[name] = count.minus(1)
                } else {
                    editText.mentionsMap.remove(name)
                }

                s.removeSpan(it)
            }
        }
        editText.text?.replace(queryStart + 1, editText.selectionEnd, mentionName)
        with (editText) {
            setEditTextSelection(queryStart + 1 + mentionName.length)
            mentionsTextChangedListener?.onMentionSearch(mentionName, true)
            addTextChangedListener(this@MentionTextWatcher)
        }
    }
}
