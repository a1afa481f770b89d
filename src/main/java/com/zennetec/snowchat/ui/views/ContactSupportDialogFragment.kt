/*
 * Shows contact-support choices as an AlertDialog list whose rows come from an RxJava fetch. After
 * injection in onAttach, the fragment observes the activity-scoped chat view model's support queue
 * and reloads the options on each change, plus once right away. Each reload disposes the previous
 * subscription, fetches on the io scheduler, then on the main thread refills the contactOptions
 * list and notifies the adapter. The adapter and the click listener both index that one list, so
 * row positions and click indices line up.
 */
package com.zennetec.snowchat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ContactSupportManager
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel

import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Tasks
 *   - show support options based on [ChatAndroidViewModel.supportQueueLiveData]
 *   - handle clicks
 */
class ContactSupportDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fragmentActivity: FragmentActivity
    @Inject
    lateinit var contactSupportManager: ContactSupportManager
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject
    lateinit var themingManager: ThemingManager

    /**
     * Backing list for both the adapter and the click listener, refilled on the main thread by
     * refreshContactOptions.
     */
    val contactOptions = mutableListOf<ContactOption>()
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel
    private var contactOptionsDisposable: Disposable? = null
    private val onClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // which is the tapped row's position; an out-of-range index, or an option without a
            // listener, does nothing, so rows without an action ignore taps.
            contactOptions.getOrNull(which)?.clickListener?.invoke()
        }
    }
    val adapter: BaseAdapter = object : BaseAdapter() {

        override fun getCount(): Int = contactOptions.size

        override fun getItem(position: Int): Any? = contactOptions.getOrNull(position)

        override fun getItemId(position: Int): Long = 0L

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val contactOption = contactOptions.getOrNull(position) ?: return null
            // A new row is inflated on every call instead of reusing convertView, which the
            // ViewHolder lint suppression covers.
            val rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_contact_support_cell, parent, false)
            rootView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.textView).text = contactOption.primaryText
            // Tells the theming whether this option has a click action, so rows without one can be
            // styled differently.
            themingManager.themeSupportOptionCell(rootView, contactOption.clickListener != null)
            // The subtext shows only for non-empty text: null gives length 0, so 0 > 0 is false
            // and the view is GONE.
            rootView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.subTextView).visibility = when (contactOption.secondaryText?.length ?: 0 > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            rootView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.subTextView).text = contactOption.secondaryText
            return rootView
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run first, because the view model lookup below needs the injected
        // factory and activity.
        AndroidSupportInjection.inject(this)
        // Scoping to the activity makes this dialog share the chat screen's view model instance.
        chatAndroidViewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory)
            .get(ChatAndroidViewModel::class.java)
        chatAndroidViewModel.supportQueueLiveData.observe(this, Observer {
            refreshContactOptions()
        })
        // Loads once immediately instead of waiting for a queue change.
        refreshContactOptions()
    }

    override fun onDetach() {
        // Cancels any fetch still in flight, so a late result cannot refill the list after detach.
        contactOptionsDisposable?.dispose()
        contactOptionsDisposable = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        // The list position of a tapped row reaches onClickListener as which.
        alertDialogBuilder.setAdapter(adapter, onClickListener)
        themingManager.themeAlertDialogTitle(alertDialogBuilder, getString(R.string.menu_contact_support))
        return alertDialogBuilder.create().apply {
            themingManager.themeAlertDialogBackground(this)
        }
    }

    private fun refreshContactOptions() {
        // Disposing the previous subscription means only the latest request can replace the list.
        contactOptionsDisposable?.dispose()
        contactOptionsDisposable = contactSupportManager.getContactOptions(uiInteractionHandler::startLiveAgentChat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing and refilling keeps the same list instance that the adapter and click
                // listener read.
                contactOptions.clear()
                contactOptions.addAll(it)
                adapter.notifyDataSetChanged()
            }, { error ->
                Log.e(TAG, "Unable to load contact options", error)
            })
    }

    /**
     * [ContactOption] cell item, describing a contact option in [ContactSupportDialogFragment]
     */
    data class ContactOption(
        val primaryText: String?,
        val secondaryText: String?,
        val clickListener: (() -> Unit)? = null
    )

    companion object {

        private const val TAG = "ContactSupportDlgFgmt"
    }
}
