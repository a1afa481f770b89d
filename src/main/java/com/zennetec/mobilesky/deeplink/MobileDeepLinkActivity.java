package com.zennetec.mobilesky.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.Redirection;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Opens the screen a deep link points at: the link's payload is resolved by the instance to a
 * redirection to a document, which is then shown in a single-tab screen. The activity itself shows nothing.
 */
public class MobileDeepLinkActivity extends DaggerAppCompatActivity {

    private final DeepLinkResolver deepLinkResolver = new DeepLinkResolver();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    DocumentRepository documentRepository;

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, MobileDeepLinkActivity.class);
        intent.setData(uri);
        // Callers may hold an application or view context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String payload = deepLinkResolver.getPayload(getIntent().getData());
        if (payload == null) {
            finish();
            return;
        }

        disposables.add(ServiceNowSdk.getInstance().getPushRegistrar().getRedirection(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRedirection, this::onError));
    }

    private void onRedirection(Redirection redirection) {
        // The single-tab screen takes a document destination (the one the app's menu metadata describes).
        DocumentMetadata document = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
        if (document == null) {
            onError(new IllegalStateException("No document for the deep link"));
            return;
        }
        SingleTabActivity.start(this, DestinationScreen.create(document, redirection.getParams(document), null));
        finish();
    }

    private void onError(Throwable throwable) {
        timber.log.Timber.e(throwable);
        Toast.makeText(this, R.string.error_server_try_again, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
