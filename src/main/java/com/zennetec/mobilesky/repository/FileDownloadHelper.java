/*
 * Turns a RestClient download into a callback that carries the final file name and the
 * Content-type header. Status codes and failures are forwarded untouched; only success goes
 * through resolveFileName. That method falls back to the placeholder whenever the header is
 * missing or unparsable, reduces to no usable name, or the FileVault move throws
 * FileNotFoundException.
 */
package com.zennetec.mobilesky.repository;

import android.text.TextUtils;
import android.util.Pair;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.ContentDispositionParser;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Downloads through the RestClient obtained per call, then renames the result from the
 * placeholder to the server-supplied name when one is usable.
 */
public class FileDownloadHelper {

    private final Provider<RestClient> restClientProvider;

    public FileDownloadHelper(Provider<RestClient> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    /**
     * Returns the name under which the downloaded file now lives: the parsed header name after a
     * successful move, or else the placeholder.
     */
    private String resolveFileName(String fileNamePlaceholder, String contentDisposition, FileVault fileVault) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return fileNamePlaceholder;
        }
        String detectedFileName = ContentDispositionParser.parseFileName(contentDisposition);
        if (TextUtils.isEmpty(detectedFileName)) {
            return fileNamePlaceholder;
        }
        // Backslashes become slashes, so File.getName keeps only the last segment for either
        // separator style. For example, ..\docs\a.pdf becomes ../docs/a.pdf and then a.pdf.
        detectedFileName = new File(detectedFileName.replace('\\', '/')).getName();
        // "." and ".." survive getName unchanged, and an input such as "/" leaves an empty name,
        // so all three cases keep the placeholder.
        if (TextUtils.isEmpty(detectedFileName) || ".".equals(detectedFileName) || "..".equals(detectedFileName)) {
            return fileNamePlaceholder;
        }
        try {
            // The file is renamed on disk before the new name is returned; if the move throws
            // FileNotFoundException, the caller gets the placeholder.
            fileVault.move(new String[]{fileNamePlaceholder}, new String[]{detectedFileName});
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
            return fileNamePlaceholder;
        }
        return detectedFileName;
    }

    public void downloadFile(UrlModel urlModel, String fileNamePlaceholder, ResultCallback<Pair<String, String>> callback, FileVault fileVault) {
        restClientProvider.get().downloadFile(urlModel, new ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> headers) {
                // Header keys are looked up with exactly these spellings. A missing Content-type
                // header gives null as the pair's second element.
                String fileName = resolveFileName(fileNamePlaceholder, headers.get("Content-Disposition"), fileVault);
                String contentType = headers.get("Content-type");
                callback.onSuccess(new Pair<>(fileName, contentType));
            }

            @Override
            public void onStatusCode(int statusCode) {
                callback.onStatusCode(statusCode);
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        }, fileNamePlaceholder);
    }
}
