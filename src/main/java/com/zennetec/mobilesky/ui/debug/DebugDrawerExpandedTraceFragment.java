/*
 * Shows one trace: onCreateView gets a DebugDrawerViewModel scoped to this fragment, selects the
 * transaction group whose id came in the arguments, binds the model to the layout and feeds its
 * transaction list into a TransactionDetailAdapter. A tapped transaction is wrapped with Parceler
 * and shown by a DebugDrawerTransactionDetailFragment that takes this fragment's place in the same
 * container, on the back stack.
 */
package com.zennetec.mobilesky.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.DebugDrawerTraceBindingBase;
import com.zennetec.mobilesky.performance.TransactionDetail;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;

import org.parceler.Parcels;

import java.util.List;

import dagger.android.support.DaggerFragment;

/**
 * Debug drawer: one trace (fragment_debug_drawer_expanded_trace, FragmentDebugDrawerExpandedTraceBinding), its name, duration and
 * counts, over the list of its transactions. Tapping a transaction opens its details.
 */
public class DebugDrawerExpandedTraceFragment extends DaggerFragment
        implements TransactionDetailAdapter.TransactionSelectedListener {
    private static final String ARG_TRACE_ID = "trace_id";

    ViewModelProvider.Factory viewModelFactory;
    ReleaseVersion apiVersion;

    /**
     * The id travels in the arguments bundle, so it is still there when the fragment is recreated.
     */
    public static DebugDrawerExpandedTraceFragment newInstance(int traceId) {
        DebugDrawerExpandedTraceFragment fragment = new DebugDrawerExpandedTraceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TRACE_ID, traceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DebugDrawerViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(DebugDrawerViewModel.class);
        // requireArguments throws if no arguments were set; a bundle without the key yields id 0.
        viewModel.selectTransactionGroup(requireArguments().getInt(ARG_TRACE_ID));

        DebugDrawerTraceBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_drawer_expanded_trace, container, false);
        binding.setViewModel(viewModel);
        // With the view's lifecycle owner, LiveData stops updating the binding when the view is
        // destroyed, even while the fragment itself waits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        TransactionDetailAdapter adapter = new TransactionDetailAdapter(this, apiVersion);
        recyclerView.setAdapter(adapter);

        LiveData<List<TransactionDetail>> details = viewModel.getTransactionDetails();
        // getTransactionDetails may return null, and the list then stays empty; otherwise each
        // emitted list replaces the adapter's list through submitList.
        if (details != null) {
            details.observe(getViewLifecycleOwner(), adapter::submitList);
        }
        return binding.getRoot();
    }

    @Override
    public void onTransactionSelected(@NonNull TransactionDetail transactionDetail) {
        DebugDrawerTransactionDetailFragment detailFragment = new DebugDrawerTransactionDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(DebugDrawerTransactionDetailFragment.TRANSACTION_DETAIL_EXTRA, Parcels.wrap(transactionDetail));
        detailFragment.setArguments(args);
        // The container id is taken from this fragment's parent view, so the detail replaces this
        // fragment wherever it is hosted; addToBackStack(null) lets Back return to the trace.
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), detailFragment)
                .addToBackStack(null)
                .commit();
    }
}
