/*
 * Lists global search suggestions through ListAdapter, which diffs each submitted list and binds
 * rows that highlight the current search term inside each suggestion name. submitSuggestions
 * stores the term in a field shared by every row before it submits the list, and each inner view
 * holder reads that field when it binds. Tapping a row passes the suggestion name to
 * suggestionListener as changed text, and tapping the arrow passes it as submitted text.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.RowGlobalSearchSuggestionBinding
import com.zennetec.mobilesky.utils.BoldTextUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel

/**
 * Adapter for displaying the global search suggestions
 *
 * @param [searchPerformanceTracker] The performance tracker for global search.
 *
 */
class SearchSuggestionsAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ListAdapter<GlobalSearchSuggestionModel, SearchSuggestionsAdapter.SuggestionViewHolder>(
    SUGGESTION_ITEM_CALLBACK
) {
    /**
     * Shared by all rows and read at bind time, so it must be set before the list is submitted.
     */
    private var searchTerm: String? = null
    var suggestionListener: SearchTextListener? = null

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = DataBindingUtil.inflate<RowGlobalSearchSuggestionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_global_search_suggestion,
            parent,
            false
        )
        return SuggestionViewHolder(binding)
    }

    /**
     * Update current suggestion list.
     *
     * @param [suggestions] Suggestions to be displayed in this adapter.
     *
     * @param [searchTerm] The search term to be bolded in suggestions.
     *
     */
    fun submitSuggestions(suggestions: List<GlobalSearchSuggestionModel>?, searchTerm: String?) {
        this.searchTerm = searchTerm
        submitList(suggestions)
    }

    inner class SuggestionViewHolder(
        private val databinding: RowGlobalSearchSuggestionBinding
    ) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // Set once per holder, since holders are reused and the rotation never changes.
            databinding.upFillSearchImageView.rotation = 270f
        }

        /**
         * Bind suggestion item data.
         *
         * @param [item] Suggestion item model containing needed data to populate screen.
         */
        fun bind(item: GlobalSearchSuggestionModel) {
            // The bold span is rebuilt on every bind from the stored term; a null name or term is
            // passed as empty text.
            databinding.suggestionTextView.text = BoldTextUtils.createBoldSpan(
                item.name ?: "",
                searchTerm ?: ""
            )
            databinding.upFillSearchImageView.setOnClickListener {
                // A suggestion with a null name ignores both taps.
                item.name?.let {
                    suggestionListener?.onTextSubmitted(it)
                }
            }
            databinding.root.setOnClickListener {
                item.name?.let {
                    suggestionListener?.onTextChanged(it)
                }
            }
            searchPerformanceTracker.traceSearchClosed()
        }
    }

    companion object {
        private val SUGGESTION_ITEM_CALLBACK = object : DiffUtil.ItemCallback<GlobalSearchSuggestionModel>() {
            override fun areItemsTheSame(
                oldItem: GlobalSearchSuggestionModel,
                newItem: GlobalSearchSuggestionModel
            ): Boolean {
                // Suggestions match only when they are fully equal, so any change in a suggestion
                // counts as a new item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: GlobalSearchSuggestionModel,
                newItem: GlobalSearchSuggestionModel
            ): Boolean {
                // Always false, so every kept row rebinds on each submit and its bold span picks
                // up the new search term.
                return false
            }
        }
    }
}
