/*
 * Stores server properties that restrict the clipboard in AppProperties, then checks that
 * SecurityPolicy hides a clip while the app is in the background and restores it when the app
 * returns.
 */
package com.zennetec.sdk;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.SharedPreferencesProvider;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityPolicyTest {

    @Test
    public void confidentialClipLeavesTheClipboardWhileInBackgroundWhenTheInstanceRestrictsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        AppProperties properties = new AppProperties(new SharedPreferencesProvider(context), PublishSubject.create());
        // The response JSON is parsed into ServerPropertiesResponse and its properties applied;
        // blockingAwait makes sure they are stored before the policy reads them.
        properties.updateFromServer(new Gson().fromJson(
                "{\"result\":{\"mobile.security.clipboard.restricted\":\"true\"}}", ServerPropertiesResponse.class)
                .getServerProperties()).blockingAwait();
        // The policy reads properties through a supplier, so it sees the values updated just
        // above.
        SecurityPolicy policy = new SecurityPolicy(() -> properties, context);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("Confidential", "secret"));
        // With the restriction on, going to the background must replace the clip text with a
        // placeholder.
        policy.onAppGoesToBackground();
        assertEquals("[removed]", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Coming back to the foreground must restore the original text, so the policy has to keep
        // the clip between the two calls.
        policy.onAppComesToForeground();
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
