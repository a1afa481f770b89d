/*
 * Displays a PDF inside a fragment, reading it from a stream opened by the injected file vault
 * rather than from a plain file path. Callers build the screen through createScreen, which stores
 * the title, path and starting page in a Bundle. The fragment reads the same three keys back from
 * its arguments, so the key strings in fillBundle and in the getters must match. onCreateView
 * inflates the binding, sets up the toolbar from it, then loads the document, and the Up arrow
 * hands control to the activity's back handling.
 */
package com.zennetec.mobilesky.ui.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.databinding.ActivityPdfViewBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper
import com.zennetec.requestor.R
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.utils.FileVault
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class PdfViewFragment : DaggerFragment() {

    companion object {
        /**
         * Returns the same bundle it was given so createScreen can fill and pass it in one
         * expression.
         */
        private fun applyParams(bundle: Bundle, title: String?, path: String?, startPos: Int): Bundle {
            fillBundle(bundle, title, path, startPos)
            return bundle
        }

        /**
         * A null title or path is stored as null and later read back by the getters as an empty
         * string.
         */
        fun fillBundle(bundle: Bundle, title: String?, path: String?, startPos: Int) {
            with(bundle) {
                putString("doc_title", title)
                putString("file_path", path)
                putInt("start_pos", startPos)
            }
        }

        @JvmStatic
        fun createScreen(title: String?, path: String?, startPos: Int): StaticDestinationScreen = DestinationScreen.create(
            StaticDestinationScreen.StaticScreenType.PDF_VIEW, applyParams(Bundle(), title, path, startPos)
        )
    }

    @Inject lateinit var securityPolicy: SecurityPolicy
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var fileVault: FileVault
    @Inject lateinit var themedActivityHelper: ThemedActivityHelper

    lateinit var binding: ActivityPdfViewBinding

    /**
     * Each getter re-reads the arguments on every access; with no arguments the title and path are
     * empty and the page is 0.
     */
    private val docTitle: String get() = arguments?.getString("doc_title") ?: ""
    private val filePath: String get() = arguments?.getString("file_path") ?: ""
    private val startPos: Int get() = arguments?.getInt("start_pos") ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_pdf_view,
            container,
            false
        )
        // Must come after the inflate above, because setupToolbar reads views from binding.
        setupToolbar()

        binding.themeColors = themeColors

        binding.pdfView.fromStream(fileVault.openReader(filePath)).also {
            it.enableDoubletap(true)
            it.defaultPage(startPos)
            it.enableAnnotationRendering(true)
            it.enableAntialiasing(true)
            it.spacing(2)
        }.load()

        return binding.root
    }

    private fun setupToolbar() {
        // Without this the fragment would not receive onOptionsItemSelected for the Up arrow
        // enabled below.
        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity?
        activity?.run {
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            val title = binding.toolbar.title

            title.text = docTitle
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumes the Up arrow by delegating to the activity's back handling; any other item
            // returns false and stays unhandled here.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
