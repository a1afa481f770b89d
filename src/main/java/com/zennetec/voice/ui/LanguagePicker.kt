/*
 * Shows a dialog that lists language tags passed in through the fragment arguments and reports one
 * chosen tag to a listener. Each row gets a flag emoji built from the tag's region, a localized
 * display name, and a check mark when the tag equals the current selection. Tapping a row reports
 * that tag and dismisses the dialog. Cancelling or pressing the negative button reports the
 * current selection again, or "en-US" when none was given. The listener comes from the host
 * context in onAttach when that context implements the interface; otherwise a caller can assign
 * it.
 */
package com.zennetec.voice.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.util.ULocale
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.requestor.R

/**
 * The fragment containing the recycler view of languages.
 */

internal class LanguagePicker: DialogFragment() {

    companion object {
        /**
         * Keys written here ("languages", "currentlySelectedLanguage") are read back by onAttach,
         * onCancel, the negative button and the adapter. A null current language matches no row
         * and makes cancel fall back to "en-US".
         */
        fun newInstance(
            supportedLanguageCodes: List<String>,
            currentlySelectedLanguage: String?,
        ): LanguagePicker {
            val fragment = LanguagePicker()
            val bundle = Bundle().apply {
                putStringArrayList("languages", ArrayList(supportedLanguageCodes))
                putString("currentlySelectedLanguage", currentlySelectedLanguage)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun interface LanguageSelectionListener {
            fun onLanguageSelected(language: String)
        }
    }

    /**
     * While null, selections and cancels are not reported, but the dialog still dismisses.
     */
    var listener: LanguageSelectionListener? = null
    /**
     * Filled in onAttach. It is read during binding and must not be read before attach.
     */
    lateinit var supportedLanguageCodes: ArrayList<String>

    /**
     * The listener runs before dismiss, so it sees the chosen tag while the fragment is still
     * attached.
     */
    private fun dismissWithLanguage(language: String) {
        listener?.onLanguageSelected(language)
        dismiss()
    }

    lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LanguageSelectionListener) {
            listener = context
        }
        // Missing arguments give an empty list, so the list shows no rows.
        supportedLanguageCodes = arguments?.getStringArrayList("languages") ?: ArrayList()
    }

    /**
     * A back press or outside tap reports the previous selection, so a listener always gets a
     * value.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.let {
            it.onLanguageSelected(arguments?.getString("currentlySelectedLanguage") ?: "en-US")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The root is null because the AlertDialog supplies the container for this view.
        val view = layoutInflater.inflate(R.layout.language_choice_dialog, null)


        recyclerView = view.findViewById(R.id.language_chooser_recyclerview)
        recyclerView.adapter = LanguageAdapter()

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                layoutManager.orientation
            )
        )

        // The negative button reports the same fallback value as onCancel, then dismisses
        // explicitly.
        return AlertDialog.Builder(context, R.style.SyncDialogs_Basic)
            .setTitle(getString(R.string.choose_a_language))
            .setView(view)
            .setNegativeButton(getString(R.string.cancel)) { _: DialogInterface, _: Int ->
                listener?.let {
                    it.onLanguageSelected(arguments?.getString("currentlySelectedLanguage") ?: "en-US")
                }
                dismiss()
            }
            .create()
    }

    /**
     * Maps each ASCII letter to its Unicode regional indicator. For "US", 'U' is 20 past 'A',
     * giving 0x1F1FA, and 'S' gives 0x1F1F8; the pair renders as a flag. Input that is not exactly
     * two characters gives "".
     */
    fun countryCodeToFlagEmoji(countryCode: String): String {
        if (countryCode.isBlank() || countryCode.length != 2) {
            return ""
        }
        val regionIndicatorA = Character.codePointAt(countryCode, 0) - 'A'.code + 0x1F1E6
        val regionIndicatorB = Character.codePointAt(countryCode, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(regionIndicatorA)) +
                String(Character.toChars(regionIndicatorB))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Item count comes from the arguments list and binding uses supportedLanguageCodes, which
     * onAttach copied from that same key.
     */
    inner class LanguageAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            val items = arguments?.getStringArrayList("languages")
            return items?.size ?: 0
        }

        override fun onBindViewHolder(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int
        ) {
            // An out-of-range position binds the row as "en-US" instead of throwing.
            val languageCode = try {
                supportedLanguageCodes[position]
            } catch (e: Exception) {
                "en-US"
            }
            // ULocale needs API 24 (N); older devices show the raw tag with no flag handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // "en-US" gives country "US" and a flag; "fr" has no region, so country is empty
                // and the flag is hidden. INVISIBLE keeps its space, so names stay aligned.
                val locale = ULocale.forLanguageTag(languageCode)

                val country = locale.country
                val flagEmoji = countryCodeToFlagEmoji(country)
                if (flagEmoji.isBlank()) {
                    (holder.itemView.findViewById(R.id.language_flag) as TextView).visibility =
                        View.INVISIBLE
                } else {
                    (holder.itemView.findViewById(R.id.language_flag) as TextView).apply {
                        visibility = View.VISIBLE
                        text = flagEmoji
                    }
                }
                (holder.itemView.findViewById(R.id.language) as TextView).text =
                    locale.getDisplayNameWithDialect(locale)
            } else {
                (holder.itemView.findViewById(R.id.language) as TextView).text =
                    languageCode
            }
            // Exact string match, so "en-us" would not mark an "en-US" row.
            val selectedLanguage = arguments?.getString("currentlySelectedLanguage")
            val isSelected = languageCode == selectedLanguage
            (holder.itemView.findViewById(R.id.selected) as ImageView).visibility =
                if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.language_option_layout, parent, false
            )
            view.setOnClickListener {
                // Maps the clicked row back to its list index, which selects the tag from the
                // arguments list.
                val pos = recyclerView.getChildLayoutPosition(it)
                arguments?.getStringArrayList("languages")?.let {
                    dismissWithLanguage(it[pos])
                }
            }
            return object : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {}
        }
    }
}
