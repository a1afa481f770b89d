/*
 * Lists alerts handed over in the arguments and lets a tapped alert follow its redirection.
 * createAlertListArgs and createSingleAlertArgs build the arguments bundle, onCreateView reads it
 * back into an AlertAdapter, and onViewCreated creates the ActionManager that onAlertClicked uses.
 * Rows are bound through data binding, and each row's click listener captures the alert bound to
 * it.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.AlertBinding;
import com.zennetec.mobilesky.databinding.RecyclerToolbarBinding;
import com.zennetec.mobilesky.ui.theming.ContextThemeFactory;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the alerts a write-back returned. An alert with a redirection opens it when tapped.
 */
public class AlertsFragment extends Fragment {
    private static final String ARG_ALERTS = "alerts";
    private static final String ARG_SESSION_KEY = "session_key";

    private ActionManager actionManager;

    public static Bundle createAlertListArgs(List<AlertModel> alerts, String sessionKey) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList before wrapping, so later changes to the caller's
        // list do not reach the arguments; createSingleAlertArgs relies on this for its one-item
        // list.
        args.putParcelable(ARG_ALERTS, Parcels.wrap(new ArrayList<>(alerts)));
        args.putString(ARG_SESSION_KEY, sessionKey);
        return args;
    }

    public static Bundle createSingleAlertArgs(AlertModel alert, String sessionKey) {
        return createAlertListArgs(Collections.singletonList(alert), sessionKey);
    }

    private List<AlertModel> getAlerts() {
        Bundle args = getArguments();
        // No arguments, or nothing under the key, gives an empty list, so the adapter never gets
        // null and just shows no rows.
        List<AlertModel> alerts = args != null ? Parcels.unwrap(args.getParcelable(ARG_ALERTS)) : null;
        return alerts != null ? alerts : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerToolbarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alerts, container, false);
        binding.setTheme(ContextThemeFactory.newInstance(inflater.getContext()));
        // The bar holds the screen's title; the toolbar's title line below it has nothing else to show.
        binding.toolbar.toolbar.setTitle(R.string.alerts_title);
        binding.toolbar.title.setVisibility(View.GONE);
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new AlertAdapter(getAlerts()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only once the view exists; until then actionManager is null and taps are
        // ignored.
        actionManager = new ActionManager(this, getTag());
    }

    private void onAlertClicked(AlertModel alert) {
        // An alert without a redirection does nothing when tapped.
        if (alert.getRedirection() != null && actionManager != null) {
            actionManager.performRedirection(alert.getRedirection(), null, null);
        }
    }

    private class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {
        /**
         * The list from getAlerts, which the adapter never changes, so getItemCount stays in step
         * with the positions it binds.
         */
        private final List<AlertModel> alerts;

        AlertAdapter(List<AlertModel> alerts) {
            this.alerts = alerts;
        }

        @NonNull
        @Override
        public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AlertBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_alert_item, parent, false);
            return new AlertViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
            AlertModel alert = alerts.get(position);
            holder.row.setAlert(alert);
            // Bindings run at once, so the row shows this alert before it is measured rather than
            // a frame later, and a recycled row does not briefly show its previous alert.
            holder.row.executePendingBindings();
            // The listener is replaced on every bind because rows are recycled; the lambda
            // captures this position's alert, not the row.
            holder.itemView.setOnClickListener(v -> onAlertClicked(alert));
        }

        @Override
        public int getItemCount() {
            return alerts.size();
        }

        class AlertViewHolder extends RecyclerView.ViewHolder {
            final AlertBinding row;

            AlertViewHolder(AlertBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
