package com.zennetec.snowchat.ui.controls.inline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.TableOutputViewModel
import com.zennetec.snowchat.ui.views.OutputTableView
import com.zennetec.snowchat.utilities.DisplayUtils

import okhttp3.internal.toImmutableList

/**
 * Responsible for displaying [TableOutputViewModel].
 */
class TableOutputControl : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return TableOutputViewHolder(inlineControlContainerView)
    }

    /**
     * This class configures the actual view objects as well as has all the logic for building the table
     * row data. The whole table can also be seen via a bottom sheet modal with its own [OutputTableView].
     */
    internal inner class TableOutputViewHolder(val parentView: ViewGroup) :
            InlineControlViewHolder(parentView, R.layout.inline_control_table_output) {

        lateinit var themingManager: ThemingManager

        /**
         * Takes the full set of data that is returned by the view model and constructs a bottom sheet
         * dialog to show the entire set of data results on the [model].
         *
         * @param model A view model that represents a table output object
         * @param rows Full set of rows of the table
         */
        private fun configureDialog(model: TableOutputViewModel, rows: List<List<String>>) {
            val dialog = BottomSheetDialog(parentView.context)

            // Three quarters of the screen height, e.g. a 2000px screen gives 1500.
            dialog.behavior.setPeekHeight((DisplayUtils.getScreenHeight() * 0.75).toInt())
            val bottomSheetView = LayoutInflater.from(parentView.context).inflate(R.layout.bottom_sheet_va_table, parentView, false)
            dialog.setContentView(bottomSheetView)
            // Needs themingManager, so theme() must have run before bind.
            bottomSheetView.findViewById<Toolbar>(R.id.toolbar).let(themingManager::themeTableToolbar)

            // A separate list, so the header row can be put first without changing the model's
            // rows.
            val updatedRows = mutableListOf<List<String>>()

            // Column names, when present, go in as the first row
            if (model.hasColumnNames()) {
                // Relies on hasColumnNames() being true only when columnNames is non-null;
                // otherwise `!!` throws.
                updatedRows.add(model.columnNames!!)
            }

            rows.forEach {
                updatedRows.add(it)
            }

            with(bottomSheetView.findViewById<OutputTableView>(R.id.table)) {
                addRows(
                    columnsHaveNames = model.hasColumnNames(),
                    rows = updatedRows,
                    truncateData = false
                )
            }
            bottomSheetView.apply {
                findViewById<Toolbar>(R.id.toolbar).apply {
                    title = model.title
                    setNavigationOnClickListener {
                        dialog.dismiss()
                        model.dialogIsShowing = false
                    }
                }
            }
            // Also clears the flag when the sheet closes by swipe or back, not only through the
            // toolbar.
            dialog.setOnDismissListener { model.dialogIsShowing = false }
            // The flag lives on the model, so rebinding a model whose sheet was open shows it
            // again.
            if (model.dialogIsShowing) {
                dialog.show()
                model.dialogIsShowing = true
            }
            // Every bind builds a new dialog and replaces this listener, so a tap always opens the
            // sheet for the current model.
            itemView.setOnClickListener {
                dialog.show()
                model.dialogIsShowing = true
            }
        }

        /**
         * Takes the full set of data that is returned by the view model and constructs a table view
         * to show the entire set of data results on the [model].
         *
         * @param model A view model that represents a table output object
         * @param rows Full set of rows of the table
         */
        private fun configureTable(model: TableOutputViewModel, rows: List<List<String>>) {
            val updatedRows = mutableListOf<List<String>>()
            if (model.hasColumnNames()) {
                updatedRows.add(model.columnNames!!)
            }

            // Need to add each row into our own internal collection
            rows.forEach {
                updatedRows.add(it)
            }

            with(itemView.findViewById<OutputTableView>(R.id.output_table)) {
                addRows(
                    columnsHaveNames = model.hasColumnNames(),
                    rows = updatedRows.toImmutableList()
                )
            }
        }

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView) {
            // A hard cast: any other model type throws ClassCastException instead of being
            // ignored.
            val model = inlineViewModel as TableOutputViewModel
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.table_name_textview).setText(model.title)

            // With null rows only the title is updated; the "see all" visibility, table and dialog
            // stay as last bound.
            model.rows?.let { rows ->
                if (rows.size > 7) {
                    itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.see_all_textview).setVisibility(View.VISIBLE)
                    itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.see_all_textview).setText(itemView.context.getString(R.string.see_all_table, rows.size))
                    itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.see_all_textview).also(themingManager::themeTextViewAsButton)
                } else {
                    itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.see_all_textview).setVisibility(View.GONE)
                }
                // The inline table and the sheet are built from the same rows, each with the
                // header prepended when present.
                configureTable(model, rows)
                configureDialog(model, rows)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
