/*
 * Lists every SortType value as one tappable row, in the enum's declaration order, and reports a
 * tapped row's sort type to a SortTypeListener.
 */
package com.zennetec.mobilesky.ui.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.QuickActionItemBinding
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.SortType
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R

class SortTypeAdapter(private val themeColors: ThemeColors) : RecyclerView.Adapter<SortTypeAdapter.SortTypeViewHolder>() {

    private val sortTypes = SortType.values()

    private var listener: SortTypeListener? = null

    override fun onBindViewHolder(holder: SortTypeViewHolder, position: Int) {
        holder.bind(sortTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTypeViewHolder {
        val binding = DataBindingUtil.inflate<QuickActionItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_quick_action,
            parent,
            false
        )
        // Theme colors are bound once when the row is created, not on each bind.
        binding.setThemeColors(themeColors)
        // The listener is copied into the view holder at creation, so setListener must be called
        // before rows are created. Holders made earlier keep a null listener, and their clicks do
        // nothing.
        return SortTypeViewHolder(binding, listener)
    }

    fun setListener(listener: SortTypeListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return sortTypes.size
    }

    class SortTypeViewHolder(
        private val binding: QuickActionItemBinding,
        private val listener: SortTypeListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sortType: SortType) {
            // The row text comes from the string resource returned by the sort type's
            // getStringRes.
            binding.tvQuickAction.text = itemView.context.getString(sortType.getStringRes())
            binding.root.setOnClickListener {
                listener?.onSortTypeSelected(sortType)
            }
        }
    }
}
