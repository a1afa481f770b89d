/*
 * Shows a support dialog that lists contact options, loaded from ContactSupportManager and kept
 * current. onAttach injects dependencies, gets the activity-scoped ChatAndroidViewModel and starts
 * a load. Each new support queue value starts another load. refreshContactOptions cancels any
 * pending load, fetches the options on the io scheduler and replaces contactOptions on the main
 * thread. It then notifies the adapter that backs the AlertDialog list. A tapped row index is
 * mapped back to its option's clickListener, and onDetach cancels whatever load is still running.
 */
package com.zennetec.nowchat.ui.views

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

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.sdk.mam.ui.views.TextView

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ContactSupportDialogFragment : DialogFragment() {

    @Inject
    lateinit var fragmentActivity: FragmentActivity
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var contactSupportManager: ContactSupportManager
    @Inject
    lateinit var themingManager: ThemingManager
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    /**
     * An option with a null clickListener is themed as inactive, and tapping its row does nothing.
     */
    data class ContactOption(val primaryText: String?, val secondaryText: String?, val clickListener: (() -> Unit)? = null)

    // region *************************** PRIVATE PROPERTIES ***********************************

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    /**
     * Holds the current load so that it can be cancelled before a reload or on detach.
     */
    private var contactOptionsDisposable: Disposable? = null

    /**
     * Shared by the adapter and the click listener, so row positions and click indexes refer to
     * the same entries.
     */
    val contactOptions = mutableListOf<ContactOption>()

    /**
     * which is the tapped row's position, and an index outside the list is ignored by getOrNull.
     */
    private val onClickListener = DialogInterface.OnClickListener { _, which ->
        contactOptions.getOrNull(which)?.clickListener?.invoke()
    }

    val adapter = object : BaseAdapter() {
        override fun getCount(): Int {
            return contactOptions.size
        }

        // Every row reports id 0, so ids cannot tell rows apart.
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getItem(position: Int): Any? {
            return contactOptions.getOrNull(position)
        }

        // A new cell is inflated on each call, and convertView is not reused.
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            // Returns null when position is outside the current list.
            return contactOptions.getOrNull(position)?.let { option ->
                LayoutInflater.from(context)
                        .inflate(R.layout.dialog_contact_support_cell, parent, false)
                        .apply {
                            findViewById<TextView>(R.id.textView).text = option.primaryText
                            // The second argument is true only when the option has a click
                            // handler.
                            themingManager.themeSupportOptionCell(this, option.clickListener != null)

                            // Secondary text
                            findViewById<TextView>(R.id.subTextView).visibility =
                                    if (option.secondaryText?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            // The sub-line is hidden when secondaryText is null or empty.
                            findViewById<TextView>(R.id.subTextView).text = option.secondaryText
                        }
            }
        }
    }

    // endregion *************************** PRIVATE PROPERTIES ***********************************

    // region ************************ LIFECYCLE METHODS ******************************************

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)

        // Setup the view model to get the support queue list
        chatAndroidViewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory)[ChatAndroidViewModel::class.java]
        // The observer ignores the emitted SupportQueue value and only uses the emission as a
        // signal to reload.
        chatAndroidViewModel.getSupportQueueLiveData().observe(this, Observer<SupportQueue> {
            refreshContactOptions()
        })

        // Starts the first load at once, without waiting for the queue to emit.
        refreshContactOptions()
    }

    override fun onDetach() {
        // Stops a pending load, so its callback cannot update the list or adapter after detach.
        contactOptionsDisposable?.dispose()
        contactOptionsDisposable = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Rows come from the adapter, and onClickListener receives the tapped row's index.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
                .setAdapter(adapter, onClickListener)

        themingManager.themeAlertDialogTitle(dialogBuilder, getString(R.string.menu_contact_support))

        // Create the dialog
        val dialog = dialogBuilder.create()

        // Theme the dialog
        themingManager.themeAlertDialogBackground(dialog)

        return dialog
    }

    // endregion ******************************* LIFECYCLE METHODS ******************************************

    // region *************************** PRIVATE METHODS **************************************

    private fun refreshContactOptions() {
        // Cancelling the previous subscription means only the latest request can replace the list.
        contactOptionsDisposable?.dispose()
        contactOptionsDisposable = contactSupportManager
                .getContactOptions(uiInteractionHandler::startLiveAgentChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { items ->
                    contactOptions.clear()
                    // Clearing before adding replaces the whole list rather than appending to it;
                    // on an error the old list is kept and only a log entry is written.
                    contactOptions.addAll(items)
                    adapter.notifyDataSetChanged()
                }, Consumer { error ->
                    Log.e(TAG, "Unable to load contact options", error)
                })
    }

    // endregion *********************** PRIVATE METHODS ******************************************

    companion object {
        private const val TAG = "ContactSupportDlgFgmt"
    }

}
