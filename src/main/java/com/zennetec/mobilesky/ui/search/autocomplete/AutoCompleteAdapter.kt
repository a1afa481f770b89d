/*
 * Turns a global search autocomplete response into a flat RecyclerView list of header rows and
 * term rows, and shows each term with the typed text in bold. showSuggestions builds the list and
 * hands it to ListAdapter, whose diffCallback decides which rows are reused. getItemViewType and
 * onCreateViewHolder choose a header holder or a term holder. Taps on a term row or its delete
 * button go to the registered AutoCompleteListener, and both also change the shown list directly.
 * Binding a term row records a trace through SearchPerformanceTracker.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.RowGlobalSearchAutoCompleteHeaderBinding
import com.zennetec.mobilesky.databinding.RowGlobalSearchAutoCompleteTermBinding
import com.zennetec.mobilesky.ui.search.SearchPerformanceTracker
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteModel
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteSuggestionsModel
import java.util.Locale

class AutoCompleteAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ListAdapter<AutoCompleteItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Null until setListener is called; taps before then still update the list but notify no one.
     */
    private var listener: AutoCompleteListener? = null

    interface AutoCompleteListener {
        fun onSuggestionClicked(searchSuggestion: String)

        fun onTermItemClicked(
            item: TermAutoCompleteItem,
            position: Int
        )
    }

    fun setListener(listener: AutoCompleteListener) {
        this.listener = listener
    }

    /**
     * If suggestions or enteredText is null, the call returns without submitting, so the previous
     * list stays on screen. If both are empty, the loop adds nothing and an empty list is
     * submitted.
     */
    fun showSuggestions(response: GlobalSearchAutoCompleteResponse) {
        val items: MutableList<AutoCompleteItem> = arrayListOf()

        val suggestionModels = response.suggestions
        val enteredText = response.enteredText

        if (suggestionModels == null || enteredText == null) {
            return
        }

        // No groups but some typed text gives a single NONE row that repeats the text.
        if (suggestionModels.isEmpty() && enteredText.isNotEmpty()) {
            items.add(TermAutoCompleteItem(enteredText, SuggestionType.NONE, enteredText))
            submitList(items)
            return
        }

        // A group with values adds an optional header, then an echo row for the typed text, then
        // its terms. For example, typed 'pi' with a group named Recent holding 'pizza' gives
        // Recent, pi, pizza. The echo row is added once per group, so several groups can each
        // carry one.
        for (remoteSuggestion: GlobalSearchAutoCompleteModel in suggestionModels) {
            val values = remoteSuggestion.values
            if (values.isNullOrEmpty()) {
                continue
            }

            val name = remoteSuggestion.name
            if (name != null && name.isNotEmpty()) {
                items.add(HeaderAutoCompleteItem(name))
            }

            // Text made only of spaces gets no echo row. The comparison with values[0].term uses
            // the untrimmed text and is case sensitive.
            if (enteredText.trim().isNotEmpty() &&
                enteredText != values[0].term
            ) {
                items.add(TermAutoCompleteItem(enteredText, SuggestionType.NONE, enteredText))
            }

            for (term: GlobalSearchAutoCompleteSuggestionsModel in values) {
                // A term that lacks either its term string or its type string is dropped. An
                // unknown type string becomes NONE.
                term.term?.let { termString ->
                    term.type?.let { typeString ->
                        items.add(
                            TermAutoCompleteItem(
                                termString,
                                SuggestionType.fromTerm(typeString),
                                enteredText
                            )
                        )
                    }
                }
            }
        }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a header maps to TYPE_TERM.
        return if (getItem(position) is HeaderAutoCompleteItem) TYPE_HEADER else TYPE_TERM
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item: AutoCompleteItem = getItem(position)

        // A holder of any other type, such as DefaultViewHolder, is left unbound.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(item as HeaderAutoCompleteItem)
            }
            is TermViewHolder -> {
                holder.bind(item as TermAutoCompleteItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two constants gets a DefaultViewHolder that wraps the
        // parent's root view.
        return when (viewType) {
            TYPE_HEADER -> {
                val itemBinding = RowGlobalSearchAutoCompleteHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(itemBinding)
            }
            TYPE_TERM -> {
                val itemBinding = RowGlobalSearchAutoCompleteTermBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TermViewHolder(
                    itemBinding
                )
            }
            else -> DefaultViewHolder(
                parent.rootView
            )
        }
    }

    inner class HeaderViewHolder(private val binding: RowGlobalSearchAutoCompleteHeaderBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: HeaderAutoCompleteItem) {
            binding.item = item
        }
    }

    inner class TermViewHolder(private val binding: RowGlobalSearchAutoCompleteTermBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Bolds one case-insensitive match of the trimmed typed text. A match at index 0 is used
         * as found. Otherwise the search restarts from the first space, which prefers a match at
         * the start of a later word. For 'spin pie' with 'pi', the first match at 1 is passed over
         * and the match at 5 is bolded. If the term has no space, indexOf from -1 searches from 0
         * and finds the first match again.
         */
        private fun highlightMatch(item: TermAutoCompleteItem): SpannableString {
            val spannableString = SpannableString(item.term)
            val enteredText = item.enteredText.trim()
            val index = item.term.lowercase(Locale.getDefault()).indexOf(
                enteredText.lowercase(Locale.getDefault())
            )
            if (index != -1 && enteredText.isNotEmpty()) {
                val highlightStart = if (index > 0) {
                    val spaceIndex = item.term.indexOf(' ')
                    item.term.lowercase(Locale.getDefault()).indexOf(
                        enteredText.lowercase(Locale.getDefault()), spaceIndex
                    )
                } else {
                    index
                }
                // The value is -1 when every match lies before the first space. For example, 'spin
                // top' with 'pi' searches from 4, finds nothing and bolds nothing.
                if (highlightStart != -1) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        highlightStart,
                        highlightStart + enteredText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            return spannableString
        }

        /**
         * Listeners are set again on each bind and replace those of the item this recycled holder
         * showed before.
         */
        fun bind(item: TermAutoCompleteItem) {
            binding.item = item
            val autoCompleteTextView = binding.autoCompleteTextView
            if (item.enteredText.isNotEmpty()) {
                val highlightedResult = highlightMatch(item)
                autoCompleteTextView.text = highlightedResult
            } else {
                autoCompleteTextView.text = item.term
            }
            binding.deleteButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.onSuggestionClicked(item.term)
                        // Submits a copy of the list without this item; remove drops the first
                        // element equal to it.
                        val newData: MutableList<AutoCompleteItem> = currentList.toMutableList()
                        newData.remove(item)
                        submitList(newData)
                    }
                }
            )
            itemView.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // adapterPosition is read at tap time, so it is the row's current
                        // position. During a pending update it can be RecyclerView.NO_POSITION.
                        // The list is then cleared by submitting null.
                        listener?.onTermItemClicked(item, adapterPosition)
                        submitList(null)
                    }
                }
            )

            // This runs on each bind, so rebinding or scrolling back to a row records the trace
            // again.
            searchPerformanceTracker.traceSearchClosed()
        }
    }

    inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Any two NONE term rows count as the same item whatever their terms, so the echo row is
         * updated in place as the text changes. Other term rows match on term and type. The
         * contents check compares only enteredText, so a change in the typed text rebinds every
         * matched term row to refresh its bold part.
         */
        private val diffCallback: DiffUtil.ItemCallback<AutoCompleteItem> = object :
            DiffUtil.ItemCallback<AutoCompleteItem>() {
            override fun areItemsTheSame(
                oldItem: AutoCompleteItem,
                newItem: AutoCompleteItem
            ): Boolean {
                if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                    val oldHeaderItem: HeaderAutoCompleteItem = oldItem
                    val newHeaderItem: HeaderAutoCompleteItem = newItem
                    return oldHeaderItem.name == newHeaderItem.name
                }
                if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                    val oldTermItem: TermAutoCompleteItem = oldItem
                    val newTermItem: TermAutoCompleteItem = newItem
                    if (oldTermItem.type === SuggestionType.NONE && newTermItem.type === SuggestionType.NONE) {
                        return true
                    }
                    return (
                        oldTermItem.term == newTermItem.term &&
                            oldTermItem.type === newTermItem.type
                        )
                }
                // A header row and a term row never match each other.
                return false
            }

            override fun areContentsTheSame(
                oldItem: AutoCompleteItem,
                newItem: AutoCompleteItem
            ): Boolean {
                if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                    val oldHeaderItem: HeaderAutoCompleteItem = oldItem
                    val newHeaderItem: HeaderAutoCompleteItem = newItem
                    return oldHeaderItem.name == newHeaderItem.name
                }
                if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                    val oldTermItem: TermAutoCompleteItem = oldItem
                    val newTermItem: TermAutoCompleteItem = newItem
                    return (
                        oldTermItem.enteredText == newTermItem.enteredText
                        )
                }
                return false
            }
        }

        /**
         * The values returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_TERM = 1
    }
}
