/*
 * Displays an error's stack trace passed in its launch intent. start puts the frames array into a
 * serializable extra. onCreate applies the window security policy, then fills a data-bound
 * TextView with the frames as newline-separated text.
 */
package com.zennetec.mobilesky.ui.environments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.ActivityStackTraceBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.requestor.R;
import com.zennetec.sdk.SecurityPolicy;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Shows the stack trace of an error, one frame per line, for support.
 */
public class StackTraceActivity extends DaggerAppCompatActivity {

    private static final String EXTRA_STACK_TRACE = "extra_stack_trace";

    /**
     * Set by injection (StackTraceActivityMembersInjector), so not private.
     */
    IntentFactory intentFactory;
    SecurityPolicy securityPolicy;
    ThemeColors themeColors;
    ThemedActivityHelper themedActivityHelper;

    public static void start(Context context, StackTraceElement[] stackTrace) {
        Intent intent = new Intent(context, StackTraceActivity.class);
        // The array is stored as a Serializable extra, which getStackTraceText reads back and
        // checks as Object[].
        intent.putExtra(EXTRA_STACK_TRACE, stackTrace);
        context.startActivity(intent);
    }

    private String getStackTraceText() {
        Object extra = getIntent().getSerializableExtra(EXTRA_STACK_TRACE);
        StringBuilder text = new StringBuilder();
        // A missing or non-array extra gives empty text. Otherwise each frame's toString is one
        // line, so two frames a and b give "a\nb\n" with a trailing newline.
        if (extra instanceof Object[]) {
            for (Object element : (Object[]) extra) {
                text.append(element).append('\n');
            }
        }
        return text.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window policy is applied before any content is set on the window.
        securityPolicy.applyWindowSecurity(getWindow());
        ActivityStackTraceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_stack_trace);
        binding.stackTraceTextView.setText(getStackTraceText());
    }
}
