/*
 * Full-screen list of every file attached to one parameter input, shown when that input has
 * several attachments. It shares the activity-scoped ParameterViewModel with the parameter screen
 * and reads which input to show from attachItemName. It keeps an adapter in step with the view
 * model's attachmentsByInput map. The done button and the toolbar home item both navigate back.
 */
package com.zennetec.mobilesky.parameter.input.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.databinding.ParameterAttachmentModalBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.utils.FileVault
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParameterAttachmentModalFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var themeColors: ThemeColors

    lateinit var binding: ParameterAttachmentModalBinding
    lateinit var viewModel: ParameterViewModel

    private lateinit var parameterAttachmentModalAdapter: AttachmentListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initViewModel must run here, before onViewCreated, because observeAttachments and the
        // adapter both read viewModel.
        binding = ParameterAttachmentModalBinding.inflate(inflater, container, false)
        binding.setTheme(themeColors)
        bindDoneButton()
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before the adapter exists; the view lifecycle is not yet started, so
        // no value is delivered until after the adapter is assigned below.
        observeAttachments()
        parameterAttachmentModalAdapter = AttachmentListAdapter(
            fileVault = fileVault,
            viewModel = viewModel
        )
        binding.rvFileList.adapter = parameterAttachmentModalAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindDoneButton() {
        binding.toolbar.actionButton.apply {
            text = getString(R.string.done)
            alpha = 1F
            setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun observeAttachments() {
        viewModel.attachmentsByInput.observe(viewLifecycleOwner, Observer {
            // An input missing from the map submits null, which empties the list; toList gives the
            // adapter a new list to diff against.
            parameterAttachmentModalAdapter.submitList(it[viewModel.attachItemName]?.toList())
        })
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same instance, and its attachItemName, is shared with the
        // screen that opened this modal.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ParameterViewModel::class.java)
    }

    companion object {
        fun newInstance() = ParameterAttachmentModalFragment()
    }
}
