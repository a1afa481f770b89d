/*
 * Base RecyclerView adapter that keeps its own copy of the rows. On setList it uses DiffUtil to
 * compare the current rows with the new ones, then swaps them in. Subclasses define item identity
 * and content equality through ListDiffCallback. A bound row's tap is pushed to
 * selectedItemObservable only when this onBindViewHolder runs.
 */
package com.zennetec.snowchat.ui

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * An default adapter that uses DiffUtil to calculate and animate changes to items in the list
 */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(val diffUtilCallback: ListDiffCallback<T>) : RecyclerView.Adapter<VH>() {
    var selectedItemObservable = PublishSubject.create<T>()
        private set
    private var data = listOf<T>()

    override fun getItemCount(): Int = data.size

    val size: Int
        get() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // For a position outside data, getItem returns null, so the row gets no click listener.
        val item = getItem(position) ?: return

        holder.itemView.setOnClickListener {
            selectedItemObservable.onNext(item)
        }
    }

    fun getItem(position: Int): T? {
        return this.data.getOrNull(position)
    }

    /**
     * Update the data to be displayed in this RecyclerView
     */
    fun setList(items: List<T>?) {
        var diffResult: DiffUtil.DiffResult? = null

        // No scheduler is set, so the Completable body runs when subscribed, and the diff is
        // computed on the calling thread before setList returns.
        val calculateDiffCompletable = Completable.create { emitter ->
            diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                    val oldItem = getItem(oldPos)
                    val newItem = items?.get(newPos)
                    return if (oldItem != null && newItem != null) diffUtilCallback.areContentsTheSame(oldItem, newItem) else false
                }

                override fun getOldListSize(): Int {
                    return data.size
                }

                override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                    val oldItem = getItem(oldPos)
                    val newItem = items?.get(newPos)
                    return if (oldItem != null && newItem != null) diffUtilCallback.areItemsTheSame(oldItem, newItem) else false
                }

                override fun getNewListSize(): Int {
                    // A null list counts as empty, so setList(null) reports every current row as
                    // removed.
                    return items?.size ?: 0
                }
            })

            Log.v("ListAdapter", "Number of items: ${items?.size ?: 0}")
            emitter.onComplete()
        }

        calculateDiffCompletable.subscribe {
            // data changes only after the diff has read the old rows through getItem, and before
            // dispatch, so the adapter's size matches the updates. toList keeps a separate copy of
            // the caller's list.
            data = items?.toList() ?: listOf()
            diffResult?.dispatchUpdatesTo(this)
        }
    }

    abstract class ListDiffCallback<in T> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
