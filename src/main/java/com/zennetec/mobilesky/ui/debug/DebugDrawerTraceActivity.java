/*
 * Hosts one trace: start puts the trace id in the intent, and onCreate applies the window security
 * policy, sets the layout and, on first creation only, adds a DebugDrawerExpandedTraceFragment for
 * that id to the layout's container.
 */
package com.zennetec.mobilesky.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.ActivityDebugDrawerTraceBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Debug drawer: one trace (activity_debug_drawer_trace), shown by a DebugDrawerExpandedTraceFragment for the trace id extra.
 */
public class DebugDrawerTraceActivity extends DaggerAppCompatActivity {
    private static final String EXTRA_TRACE_ID = "trace_id";

    ThemeColors themeColors;
    SecurityPolicy securityPolicy;
    ThemedActivityHelper themedActivityHelper;

    public static void start(Context context, int traceId) {
        Intent intent = new Intent(context, DebugDrawerTraceActivity.class);
        // The id goes under EXTRA_TRACE_ID, the same key onCreate reads back.
        intent.putExtra(EXTRA_TRACE_ID, traceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the policy is on the window before any content
        // appears.
        securityPolicy.applyWindowSecurity(getWindow());
        ActivityDebugDrawerTraceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_drawer_trace);
        FrameLayout container = binding.container;
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // A missing extra gives -1, which the fragment then passes to selectTransactionGroup
            // as its id.
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), DebugDrawerExpandedTraceFragment.newInstance(
                            getIntent().getIntExtra(EXTRA_TRACE_ID, -1)))
                    .commit();
        }
    }
}
