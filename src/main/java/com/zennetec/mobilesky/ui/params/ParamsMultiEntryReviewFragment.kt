/*
 * Shows the entries of the selected multi-entry parameter in a list, lets the user delete them and
 * offers a toolbar action to finish. It works through two activity-scoped view models:
 * ParamsActivityViewModel holds the parameters and takes deletions and save or cancel requests,
 * while MultiEntryCountViewModel holds an entry count. A change to the selected parameter
 * refreshes the count and the list, and each count change rebuilds the options menu.
 */
package com.zennetec.mobilesky.ui.params

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.databinding.FragmentParamsMultiEntryReviewBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParamsMultiEntryReviewFragment :
    DaggerFragment(),
    ParamValueAdapter.OnDeleteListener {

    companion object {
        @JvmField
        val TAG: String = ParamsMultiEntryReviewFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): Fragment = ParamsMultiEntryReviewFragment()
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeColors: ThemeColors

    private lateinit var paramsActivityViewModel: ParamsActivityViewModel
    private lateinit var paramsMultiEntryReviewFragmentViewModel: MultiEntryCountViewModel
    private lateinit var multiEntryReviewAdapter: ParamValueAdapter
    lateinit var binding: FragmentParamsMultiEntryReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so the host activity switches to portrait as soon as this fragment is
        // created.
        lockPortraitOrientation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: the binding needs the count view model, the adapter reads
        // selectedParamCopy, the toolbar reads origin, and the observers come last because their
        // callback uses the adapter.
        initViewModels()
        inflateBinding(inflater, container)
        setupRecyclerView()
        setupToolbar()
        observeViewModels()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // No item is added while the count has no value. The action shows when there are entries
        // or when the number of visible parameters is not exactly one, so with count 0 and a
        // single parameter the menu stays empty.
        val count = paramsMultiEntryReviewFragmentViewModel.count.value ?: return
        if (count != 0 || !hasSingleVisibleParam()) {
            // Labelled submit when exactly one parameter is visible, and done otherwise.
            val itemRes = if (hasSingleVisibleParam()) R.string.submit else R.string.done
            val saveItem = menu.add(itemRes)
            saveItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        // With a single visible parameter, the action saves every value and asks the host to
        // refresh if it implements Refreshable. Otherwise it calls cancelInput on the activity
        // view model.
        if (hasSingleVisibleParam()) {
            paramsActivityViewModel.saveAllValues()
            (activity as? Refreshable)?.refresh()
        } else {
            paramsActivityViewModel.cancelInput()
        }
        return true
    }

    override fun onDelete(paramValueWrapper: ParamValueWrapper) {
        // Adapter callback; the removal is delegated to the activity view model rather than made
        // in the adapter's list.
        paramsActivityViewModel.removeMultiEntryValue(paramValueWrapper)
    }

    private fun initViewModels() {
        paramsActivityViewModel = ViewModelProviders.of(
            requireActivity(), viewModelFactory
        ).get(ParamsActivityViewModel::class.java)
        paramsMultiEntryReviewFragmentViewModel = ViewModelProviders.of(
            requireActivity(), viewModelFactory
        ).get(MultiEntryCountViewModel::class.java)
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_params_multi_entry_review, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = paramsMultiEntryReviewFragmentViewModel
        binding.themeColors = themeColors
    }

    private fun setupRecyclerView() {
        binding.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = linearLayoutManager

            // The adapter is built from selectedParamCopy, which is read only once here; later
            // list contents come from onFocusedParamUpdated.
            val param = paramsActivityViewModel.selectedParamCopy
            multiEntryReviewAdapter = ParamValueAdapter(param, this@ParamsMultiEntryReviewFragment, this@ParamsMultiEntryReviewFragment)
            recyclerView.adapter = multiEntryReviewAdapter

        }
    }

    private fun setupToolbar() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.title.text = paramsActivityViewModel.origin
    }

    private fun hasSingleVisibleParam(): Boolean {
        return paramsActivityViewModel.paramsLiveData.value?.size == 1
    }

    private fun lockPortraitOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter and binding are not touched afterwards.
        paramsActivityViewModel.selectedParamLive.observe(viewLifecycleOwner,
                                                          Observer {param ->
                                                              onFocusedParamUpdated(param) })
        paramsMultiEntryReviewFragmentViewModel.count.observe(viewLifecycleOwner, Observer {
            // Forces onCreateOptionsMenu to run again with the new count.
            activity?.invalidateOptionsMenu()
        })
    }

    private fun onFocusedParamUpdated(param: Param?) {
        val value = param?.paramValue
        // Null parameters and other value types are ignored; toList hands the adapter a new list
        // rather than the value's own collection.
        if (value is MultiEntryParamValue) {
            paramsMultiEntryReviewFragmentViewModel.updateCount(value)
            multiEntryReviewAdapter.submitList(value.value.toList())
        }
    }
}
