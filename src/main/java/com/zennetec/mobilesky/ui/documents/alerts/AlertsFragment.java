package com.zennetec.mobilesky.ui.documents.alerts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        args.putParcelable(ARG_ALERTS, Parcels.wrap(new ArrayList<>(alerts)));
        args.putString(ARG_SESSION_KEY, sessionKey);
        return args;
    }

    public static Bundle createSingleAlertArgs(AlertModel alert, String sessionKey) {
        return createAlertListArgs(Collections.singletonList(alert), sessionKey);
    }

    private List<AlertModel> getAlerts() {
        Bundle args = getArguments();
        List<AlertModel> alerts = args != null ? Parcels.unwrap(args.getParcelable(ARG_ALERTS)) : null;
        return alerts != null ? alerts : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alerts, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new AlertAdapter(getAlerts()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionManager = new ActionManager(this, getTag());
    }

    private void onAlertClicked(AlertModel alert) {
        if (alert.getRedirection() != null && actionManager != null) {
            actionManager.performRedirection(alert.getRedirection(), null, null);
        }
    }

    private class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {
        private final List<AlertModel> alerts;

        AlertAdapter(List<AlertModel> alerts) {
            this.alerts = alerts;
        }

        @NonNull
        @Override
        public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_alert_item, parent, false);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = parent.getResources().getDimensionPixelSize(R.dimen.margin_2x);
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(parent.getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView body = new TextView(parent.getContext());
            row.addView(title);
            row.addView(body);
            return new AlertViewHolder(row, title, body);
        }

        @Override
        public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
            AlertModel alert = alerts.get(position);
            holder.title.setText(alert.getTitle());
            holder.title.setVisibility(alert.getTitle() != null ? View.VISIBLE : View.GONE);
            holder.body.setText(alert.getBody());
            holder.itemView.setOnClickListener(v -> onAlertClicked(alert));
        }

        @Override
        public int getItemCount() {
            return alerts.size();
        }

        class AlertViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView body;

            AlertViewHolder(View itemView, TextView title, TextView body) {
                super(itemView);
                this.title = title;
                this.body = body;
            }
        }
    }
}
