package com.zennetec.snowchat.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.utilities.px

/**
 * RecyclerView output table that loads data from an array of row arrays with optional column names
 */
class OutputTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * A single adapter instance is kept and reattached by addRows, so its columnsHaveNames and
     * rows persist between calls.
     */
    private val rowAdapter = RowAdapter()
    private var truncateData = true

    var rows: List<List<String>> = ArrayList()
        set(value) {
            field = value
        }

    /**
     * RecyclerView view holder for rows
     * @property rowContainer parent LinearLayout container for the row
     */
    class RowViewHolder(val rowContainer: LinearLayout) : ViewHolder(rowContainer)

    /**
     * Adapter for row data
     * @property columnsHaveNames true to indicate first row contains column names
     * @property rows rows data
     */
    inner class RowAdapter() : Adapter<RowViewHolder>() {
        var columnsHaveNames: Boolean = true
        var rows: List<List<String>> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
            val rowContainer = LinearLayout(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                isBaselineAligned = false
            }
            return RowViewHolder(rowContainer)
        }

        override fun getItemCount(): Int {
            // When truncating, at most TRUNCATE_ROW_SIZE rows are shown, and a header row counts
            // toward that limit. For example, 12 rows show 7 items and 5 rows show 5.
            return if (truncateData && rows.size > TRUNCATE_ROW_SIZE) {
                TRUNCATE_ROW_SIZE
            } else {
                rows.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The full-screen header type applies only to row 0, and only when the first row holds
            // column names and the table is not truncated.
            return if (position == 0 && columnsHaveNames && !truncateData) {
                VIEW_TYPE_FULL_SCREEN_COLUMN_NAME
            } else {
                VIEW_TYPE_NORMAL
            }
        }

        override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
            val rowContainer = viewHolder.rowContainer
            val rowData = rows[position]

            // Holders are recycled, so cells from a previous bind must be removed first or they
            // would pile up in the row.
            rowContainer.removeAllViews()
            rowData.forEachIndexed { cellIndex, value ->
                val textView = TextView(viewHolder.itemView.context).apply {
                    val height = 39.px
                    // A width of 0 with weight 1 gives every cell an equal share of the row,
                    // whatever the length of its text.
                    layoutParams = LinearLayout.LayoutParams(0, height, 1f)

                    val bottomPadding = 2.px
                    val lateralPadding = 16.px
                    val rightPadding = 4.px
                    // A full-screen header cell fills the row height instead of the fixed 39.
                    if (getItemViewType(position) == VIEW_TYPE_FULL_SCREEN_COLUMN_NAME) {
                        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    setPadding(lateralPadding, 0, rightPadding, bottomPadding)

                    // Header cells are centered vertically, while data cells sit on the bottom
                    // edge.
                    gravity = if (position == 0 && columnsHaveNames) {
                        Gravity.CENTER_VERTICAL
                    } else {
                        Gravity.BOTTOM
                    }

                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    text = value
                    setTextColor(context.getColor(R.color.va_table_text))
                }
                // Odd-indexed cells (the 2nd, 4th and so on) get the alternate background, except
                // for row 0 when the table is not truncated.
                if (!(position == 0 && !truncateData) && cellIndex % 2 == 1) {
                    textView.setBackgroundResource(R.color.va_table_alternate_column)
                }
                // Header cells use a medium typeface, and they are enlarged only in the
                // untruncated view.
                if (position == 0 && columnsHaveNames) {
                    val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    textView.typeface = typeface
                    if (!truncateData) {
                        textView.textSize = 16f
                    }
                }
                rowContainer.addView(textView)
            }
        }
    }

    /**
     * Adds row data for rendering in this Output table
     *
     * @param columnsHaveNames true indicates that the first row is treated as the column names
     * @param rows Rows data, first row is the column titles when columnsHaveNames is true
     * @param truncateData If true, truncates the output table to TRUNCATE_ROW_SIZE rows.
     */
    fun addRows(columnsHaveNames: Boolean, rows: List<List<String>>, truncateData: Boolean = true) {
        // getItemCount, getItemViewType and onBindViewHolder all read truncateData as well as
        // these adapter fields.
        rowAdapter.columnsHaveNames = columnsHaveNames
        rowAdapter.rows = rows
        adapter = rowAdapter
        this.truncateData = truncateData
    }

    init {
        // Without a layout manager the RecyclerView would lay out no rows.
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    companion object {
        /** View type with column names that would be displayed full screen. */
        const val VIEW_TYPE_FULL_SCREEN_COLUMN_NAME = 1
        const val VIEW_TYPE_NORMAL = 2
        /** Index of row containing column names (if columnsHaveNames is true). */
        const val COLUMN_NAMES = 0
        /** Rows greater than that will be truncated. */
        const val TRUNCATE_ROW_SIZE = 7
    }
}
