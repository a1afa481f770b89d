package com.zennetec.snowchat;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.snowchat.network.BrandingSettings;

import java.util.Map;
import java.util.Timer;

import javax.net.SocketFactory;

import kotlin.collections.MapsKt;

/**
 * Implemented by the host app and held by SnowChat for its whole lifetime.
 */
public interface SnowChatCallback {
    void authBecameInvalid();

    /**
     * A null return makes prepareSession fail with "Auth Token not available".
     */
    AuthToken getToken();

    View provideProgressView(Context context);

    BrandingSettings provideBrandingSettings();

    /**
     * Returns a map of keys and their values which should be added to a chat message context
     */
    Map<String, Object> provideCustomContext();

    /**
     * Returns a map of keys and their values which should be included in rest clients http headers
     *
     * @return a map containing key, values pairs of custom http header tags
     */
    Map<String, String> provideCustomHttpHeaders();

    void loadUri(Uri uri, Context activityContext);

    /**
     * Callback on an exit chat event
     */
    void onExit();

    boolean isPhotoCollectionBlocked();

    boolean isGalleryCollectionBlocked();

    boolean isFileCollectionBlocked();

    void onNetworkConnected(Timer retryTimer);

    void onNetworkDisconnected(Timer retryTimer, AppCompatActivity activity);

    /**
     * Provides the socket factory to be used for connections
     *
     * @return socketFactory SocketFactory to be used
     */
    SocketFactory provideSocketFactory();

    void startFirebaseTracing(String key, Map<String, String> traceFields);

    void stopFirebaseTracing(String key);

    void trackAnalyticsEvent(String name);

    /**
     * Static helper that takes the callback explicitly so implementations can delegate
     * provideCustomHttpHeaders to it. The callback argument is not used.
     */
    final class DefaultImpls {
        public static Map<String, String> provideCustomHttpHeaders(SnowChatCallback callback) {
            return MapsKt.emptyMap();
        }
    }

}
