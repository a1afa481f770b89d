/*
 * Shows filter categories as toggle buttons ordered by ordinal, and forwards each toggle to the
 * hosting Context when that Context implements FilterActionListener. updateCategories sorts the
 * incoming list, diffs it against the stored one, swaps the contents and then dispatches the
 * changes. Binding sets each button's title, its selected state and a click listener. The category
 * list lives in the companion object, so every adapter instance shares it, and the click listener
 * reads its size.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.databinding.ButtonBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category
import com.zennetec.sdk.utils.diff.ItemDiffCallback

/** Adapter for the list of filter categories. */
class CategoryAdapter(
  themeColors: ThemeColors,
  private var context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    /**
     * This list is shared by every instance, so calling updateCategories on a second adapter
     * replaces the list the first adapter reads from.
     */
    private val categories: MutableList<Category> = mutableListOf()

    /** Returns the [context] as a [FilterActionListener] if it implements it */
    fun getCategoryFilterListener(context: Context): FilterActionListener? = context as? FilterActionListener
  }

  fun updateCategories(updatedCategories: List<Category>) {
    // Sorts ascending by ordinal, so ordinals [3, 1, 2] are shown as 1, 2, 3.
    val sorted = updatedCategories.sortedWith(CategoryOrdinalComparator)
    // calculateDiff runs now, while categories still holds the old rows, and only then is the list
    // replaced.
    val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(categories, sorted))
    categories.clear()
    categories.addAll(sorted)
    diffResult.dispatchUpdatesTo(this)
  }

  override fun getItemCount() = categories.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as CategoryViewHolder
    viewHolder.bind(context, categories[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil
      .inflate<ButtonBinding>(LayoutInflater.from(parent.context), R.layout.row_category_item, parent, false)
    return CategoryViewHolder(binding)
  }

  class CategoryViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(context: Context, category: Category) {
      binding.categoryTitle.text = category.title
      binding.categoryTitle.isSelected = category.isSelected
      binding.categoryTitle.setOnClickListener(CategoryClickListener(category, context))
    }

    /** Listen for click events and notifies the [FilterActionListener] listener */
    class CategoryClickListener(
      private val category: Category,
      private val context: Context,
    ) : View.OnClickListener {
      override fun onClick(v: View) {
        // With zero or one category, taps do nothing, so a lone category cannot be toggled.
        if (categories.size <= 1) return
        // The category whose id matches R.string.id_all cannot be deselected by tapping it, but
        // tapping still selects it when it is unselected.
        if (category.categoryId == context.resources.getString(R.string.id_all) && category.isSelected) return

        // Flips the model and the view together, then notifies the host; the adapter is not
        // notified, so the other rows keep their bound state until they are rebound.
        category.isSelected = !category.isSelected
        v.isSelected = category.isSelected
        getCategoryFilterListener(context)?.onCategorySelected(category)
      }
    }
  }

  /** Compares [Category] objects based on their ordinal attribute */
  private object CategoryOrdinalComparator : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int = a.ordinal.compareTo(b.ordinal)
  }
}
