/*
 * Shows the stored environments in a RecyclerView and passes user actions to the hosting activity.
 * onAttach requires the host to implement EnvironmentActionListener and keeps it as
 * loginController. onCreate obtains the list view model, and onCreateView inflates the layout,
 * wires the adapter, add button and scroll listener, and observes the environment list. A tap
 * checks the url for cleartext and then asks the host to log in with a version refresh. The edit
 * callback hands the environment to onEnvironmentSelected. The delete callback opens
 * EditEnvironmentActivity for that environment.
 */
package com.zennetec.mobilesky.ui.environments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.ListScreenBinding;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class EnvironmentsListFragment extends DaggerFragment implements EnvironmentsAdapter.EnvironmentClickListener {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ServiceNowSdk sdkClient;

    private ListScreenBinding binding;
    private EnvironmentsListViewModel listViewModel;
    private EnvironmentActionListener loginController;
    private EnvironmentsAdapter adapter;

    /**
     * emptyImage is hidden once the list cannot scroll further down and shown otherwise. It is
     * updated only on scroll events, so before the first scroll it keeps its layout visibility.
     */
    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isAtEnd = !binding.recyclerView.canScrollVertically(1);
                binding.emptyImage.setVisibility(isAtEnd ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    public static EnvironmentsListFragment newInstance() {
        return new EnvironmentsListFragment();
    }

    private void setupAddButton() {
        // A null environment opens the edit screen for a new entry.
        binding.addButton.setOnClickListener(v -> EditEnvironmentActivity.start(getActivity(), null));
    }

    private void setupAdapter() {
        adapter = new EnvironmentsAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEnvironmentClick(EnvironmentModel environment) {
        // A url blocked for cleartext traffic shows a short snackbar and never reaches the login
        // flow.
        if (NetworkSecurityUtils.isCleartextBlocked(environment.getUrl())) {
            SnackbarBuilder.makeShortRes(R.string.err_insecure_url).show(binding.coordinatorLayout);
            return;
        }

        if (loginController != null) {
            // true makes the host request pre-auth and refresh the stored minimum version before
            // login.
            loginController.onEnvironmentUpdated(environment, true);
        }
    }

    @Override
    public void onEnvironmentEdit(EnvironmentModel environment) {
        if(loginController != null) {
            loginController.onEnvironmentSelected(environment);
        }
        // The add button is shown again even when no host is attached.
        binding.addButton.show();
    }

    @Override
    public void onEnvironmentDelete(EnvironmentModel environment) {
        EditEnvironmentActivity.start(getActivity(), environment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final String message = String.format(
                "%s fragment can be used only in activity that implements LoginController interface.",
                EnvironmentsListFragment.class.getSimpleName());

        // Any host that does not implement EnvironmentActionListener fails at attach time with a
        // ClassCastException rather than later on a click.
        if (context instanceof EnvironmentActionListener) {
            loginController = (EnvironmentActionListener) context;
        } else {
            throw new ClassCastException(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model survives view recreation while the fragment
        // lives.
        listViewModel = ViewModelProviders.of(this, viewModelFactory).get(EnvironmentsListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_environments_list, container, false);
        setupAdapter();
        setupAddButton();
        setupScrollListener();

        // Tied to the view lifecycle so the observer goes away with the view. A null list is
        // ignored and the adapter keeps its previous items.
        listViewModel.getEnvironments().observe(getViewLifecycleOwner(), environments -> {
            if (environments != null) {
                adapter.setEnvironments(environments);
            }
        });

        return binding.getRoot();
    }
}
