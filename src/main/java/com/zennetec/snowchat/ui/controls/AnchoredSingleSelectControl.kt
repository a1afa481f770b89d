package com.zennetec.snowchat.ui.controls

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.BindableViewHolder
import com.zennetec.snowchat.ui.ListAdapter
import io.reactivex.Observable

/**
 * Showing a single selection list anchored in the parent view
 */
class AnchoredSingleSelectControl<T, VH : BindableViewHolder<in T>> {

    /**
     * Holds information about the chosen item
     */
    data class SingleSelectControlResult<T>(var selectedItem: T)

    /**
     * Holds the adapter from the latest configure call. Calling setItems before any configure
     * throws.
     */
    lateinit var adapter: ListAdapter<T, VH>

    /**
     * Sets this control up
     * @param parentView the view that this control will be added to
     * @param items the items this control should use to populate the list
     * @param adapter ListAdapter for the type of the items passed in
     * @return An Observable that emits a SingleSelectControlResult when the user makes a selection
     */
    fun configure(
        parentView: ViewGroup,
        items: List<T>,
        adapter: ListAdapter<T, VH>
    ): Observable<SingleSelectControlResult<T>> {
        // inflate the anchored list layout
        val anchoredListLayout =
            LayoutInflater.from(parentView.context)
                .inflate(R.layout.control_list_select, parentView, false)
                .also { parentView.addView(it) }

        // create linear layout manager for the recycler view
        @SuppressLint("WrongConstant")
        val layoutManager = LinearLayoutManager(
            parentView.context,
            RecyclerView.VERTICAL,
            false
        )

        // configure anchored single select recycler widget
        anchoredListLayout.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // With attachToRoot false, inflate returns the new layout root, so this lookup
            // searches only the newly added list for the recycler.
            this.layoutManager = layoutManager
        }

        // configure recycler adapter
        anchoredListLayout.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = adapter

        }
        // set the item list in the adapter
        adapter.setList(items)

        // save this as the latest selection adapter
        this.adapter = adapter

        /**
         * Each item the adapter emits is wrapped in a new result. The stream comes from the
         * adapter passed here, not from any earlier one.
         */
        return adapter.selectedItemObservable.map { SingleSelectControlResult(it) }
    }

    /**
     * Replaces the list in the adapter from the latest configure call.
     */
    fun setItems(items: List<T>) {
        adapter.setList(items)
    }
}
