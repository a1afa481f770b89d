/*
 * Lists the completed performance traces from TraceManager in a RecyclerView; tapping one starts
 * DebugDrawerTraceActivity with that trace's id. The window security policy is applied in onCreate
 * before the layout is set.
 */
package com.zennetec.mobilesky.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.ActivityDebugDrawerHistoryBinding;
import com.zennetec.mobilesky.performance.PerformanceTrace;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Debug drawer: the completed traces, oldest first (activity_debug_drawer_history). Tapping one opens its trace screen.
 */
public class DebugDrawerHistoryActivity extends DaggerAppCompatActivity
        implements DebugTraceHistoryAdapter.TraceSelectedListener {
    ThemeColors themeColors;
    TraceManager performanceTracker;
    SecurityPolicy securityPolicy;
    ThemedActivityHelper themedActivityHelper;

    /**
     * The screen needs only a context and takes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugDrawerHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securityPolicy.applyWindowSecurity(getWindow());
        ActivityDebugDrawerHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_drawer_history);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list returned by this single call; the activity itself is the
        // selection listener, through onTraceSelected.
        recyclerView.setAdapter(new DebugTraceHistoryAdapter(performanceTracker.getCompletedTraces(), this));
    }

    @Override
    public void onTraceSelected(PerformanceTrace trace) {
        // Only the id is passed on; the trace screen's fragment selects the trace again by that id
        // through its view model.
        DebugDrawerTraceActivity.start(this, trace.getTraceId());
    }
}
