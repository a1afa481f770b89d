/*
 * Shows the user's applications as a scrolling list of rows, each with the application's name, and
 * a tap on a row pushes that application's folders screen onto the activity's back stack.
 * onCreateView connects a view model to the repository held in the applications field and binds
 * that view model into the layout. The view model's applications LiveData is the only thing that
 * fills the private adapter. Pull-to-refresh and each creation of the view call refresh. The
 * adapter keeps whatever list was emitted last and redraws every row when it changes.
 */
package com.zennetec.mobilesky.ui.applist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.AppListBinding;
import com.zennetec.mobilesky.databinding.ItemApplicationBinding;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The APPLICATIONS tab (fragment_app_list, AppListBinding): the user's applications, one row each; a row opens the
 * application's folders and reports (FoldersFragment) on the tab's back stack.
 */
public class AppsFragment extends DaggerFragment {

    /**
     * Must be set before onCreateView runs, because setRepository takes it as is and
     * getApplications then calls straight into it.
     */
    public ApplicationRepository applications;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_list, container, false);
        // A ViewModelProvider keyed to this fragment returns the same AppsViewModel when the view
        // is recreated, so setRepository runs again on each onCreateView with the current field.
        AppsViewModel viewModel = new ViewModelProvider(this).get(AppsViewModel.class);
        viewModel.setRepository(applications);
        binding.setViewModel(viewModel);
        // Lets LiveData used in the layout's binding expressions stop updating when the view is
        // destroyed rather than when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ApplicationsAdapter adapter = new ApplicationsAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(adapter);
        // Each emitted list replaces the adapter's list wholesale. Observing with the view's
        // lifecycle owner removes the observer at onDestroyView, so a recreated view does not end
        // up with two observers.
        viewModel.getApplications().observe(getViewLifecycleOwner(), adapter::setApplications);
        binding.refreshLayout.setOnRefreshListener(viewModel::refresh);
        // Loads once each time the view is created, in addition to the swipe gesture.
        viewModel.refresh();
        return binding.getRoot();
    }

    /**
     * One item_application row an application, showing its name; a tap opens its folders.
     */
    private class ApplicationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so getItemCount returns 0 until the first emission arrives.
         */
        private List<ApplicationModel> list = new ArrayList<>();

        /**
         * Keeps the reference it is given, not a copy, and redraws every row because no diff is
         * computed.
         */
        void setApplications(List<ApplicationModel> applications) {
            list = applications;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemApplicationBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_application, parent, false);
            // Anonymous because RecyclerView.ViewHolder is abstract; onBindViewHolder recovers the
            // row binding from itemView, so the holder needs no field.
            return new RecyclerView.ViewHolder(row.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ApplicationModel application = list.get(position);
            ItemApplicationBinding row = DataBindingUtil.getBinding(holder.itemView);
            row.title.setText(application.getName());
            // The listener is replaced on every bind, so a recycled row opens the application now
            // at its position. The cast requires the hosting activity to implement
            // DynamicMenuHost, otherwise the tap throws ClassCastException.
            holder.itemView.setOnClickListener(v -> ((DynamicMenuHost) requireActivity()).getBackStackProvider().get()
                    .pushDestination(FoldersFragment.createFoldersDestination(application.getId())));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
