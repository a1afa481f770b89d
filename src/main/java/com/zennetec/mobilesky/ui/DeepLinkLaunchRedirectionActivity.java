package com.zennetec.mobilesky.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry for a deep link opened from outside the app: the tabs screen goes at the bottom and the
 * linked screen on top. When signed out, the same back stack is handed to the environments screen,
 * which opens it after sign-in.
 */
public class DeepLinkLaunchRedirectionActivity extends DaggerAppCompatActivity {

    private List<Intent> buildBackStack(Uri uri) {
        List<Intent> backStack = new ArrayList<>();
        backStack.add(TabsActivity.createIntent(this));

        Intent deepLink = new Intent(this, MobileDeepLinkActivity.class);
        deepLink.setData(uri);
        backStack.add(deepLink);
        return backStack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }

        List<Intent> backStack = buildBackStack(uri);
        if (ServiceNowSdk.getInstance().isSignedIn()) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            for (Intent intent : backStack) {
                taskStackBuilder.addNextIntent(intent);
            }
            taskStackBuilder.startActivities();
        } else {
            EnvironmentsActivity.start(this, null, backStack, false);
        }
        finish();
    }
}
