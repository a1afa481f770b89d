/*
 * Declares the SDK's top-level injection graph: a builder that receives the application, Context,
 * FirebaseApp and crash reporter before build(), methods that fill injected fields on objects
 * created elsewhere, and getters that expose shared objects such as Gson, the document
 * deserializer and the HTTP client builder. Session-level objects are built on top of this
 * component through the SessionComponent.Builder it hands out.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionConverters;
import com.zennetec.sdk.preferences.StringSetConverter;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.utils.CrashReporter;
import com.zennetec.sdk.utils.NetworkMonitor;

public interface SdkComponent {

    SessionComponent.Builder getSessionComponentBuilder();

    NetworkMonitor getNetworkMonitor();

    void injectApplication(ServiceNowSdk application);

    /**
     * Each setter returns the builder so calls can be chained, and build() creates the component
     * from the values supplied.
     */
    interface Builder {
        SdkComponent build();

        Builder setApplication(ServiceNowSdk application);

        Builder setContext(Context context);

        Builder setFirebaseApp(com.google.firebase.FirebaseApp firebaseApp);

        Builder setCrashReporter(CrashReporter crashReporter);
    }

    void injectVideoView(SuperVideoView player);

    void injectRedirection(Redirection redirection);

    void injectPreferences(StringSetConverter preferenceUtils);

    void injectOfflineDb(OfflineWriteBackActionConverters db);

    void injectParamField(ParamFieldModel model);

    Gson getGson();

    FullDocumentNetworkModelJsonDeserializer getFullDocumentDeserializer();

    okhttp3.OkHttpClient.Builder getHttpClient();
}
