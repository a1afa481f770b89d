/*
 * Debug screen with a toolbar and two tap targets that exercise error handling. onCreateView
 * inflates the layout, applies the injected theme colours, then sets up the toolbar and click
 * listeners. Tapping the title throws from CrashClickListener on the main thread. Tapping the
 * subtitle raises an error inside an RxJava Completable, which the subscriber's error consumer
 * catches and only logs; disposable keeps that latest subscription.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.databinding.TitleContentBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import dagger.android.support.DaggerFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A debug screen that will house our relevant debug metadata.
 */
class SettingsDebugFragment : DaggerFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    private lateinit var binding : TitleContentBinding

    var disposable : Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_debug, container, false)

        binding.setTheme(themeColors)

        setupToolbar()

        bindClickListeners()

        return binding.root
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(CrashClickListener)
        binding.subtitleText.setOnClickListener {
            // A repeat tap disposes the previous subscription before replacing it.
            disposable?.dispose()
            // The source only signals onError, so only the second consumer runs; because an error
            // consumer is supplied, the Throwable is logged and does not escape.
            disposable = Completable.create { emitter ->
                emitter.onError(Throwable("Crash!"))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber.log.Timber.d("Didn't crash!")
                }, {
                    timber.log.Timber.d("Didn't crash!")
                })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        ((activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar.toolbar)
            // Inside apply, this call resolves to the fragment's own setHasOptionsMenu, which lets
            // onOptionsItemSelected receive the up button press.
            setHasOptionsMenu(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.title.text = "Debug"
        })
    }

    /**
     * The home id is the up arrow enabled in setupToolbar; any other item returns false so it is
     * left to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.let { a -> a.onBackPressed() }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Deliberately crashes the app when clicked, by reading past the end of an empty array.
     */
    private object CrashClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            arrayOf<String>()[1]
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsDebugFragment = SettingsDebugFragment()
    }
}
