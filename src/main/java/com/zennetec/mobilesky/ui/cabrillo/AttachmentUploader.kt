/*
 * Uploads attachment files, either straight through RestClient or, when offline, by queuing them
 * in the offline attachment repository. uploadUnsecuredFile first prepares the media on an io
 * thread: JPEGs are reoriented from EXIF and MP4s are compressed into a cache temp file. It then
 * passes the absolute path to uploadFile, which can decrypt through the file vault before calling
 * upload. upload picks the offline queue or the online client, and an online upload's id is kept
 * so retryPendingUpload can remove it.
 */
package com.zennetec.mobilesky.ui.cabrillo

import android.content.Context
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher
import com.zennetec.mobilesky.utils.BitmapLoader
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.network.EventLogger
import com.zennetec.sdk.offline.OfflineAttachmentRepository
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.FileVault
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import javax.inject.Provider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class AttachmentUploader constructor(
    fileChooserHelper: ActionDispatcher,
    private val fileVault: FileVault,
    private val offlineModeTracker: OfflineModeController,
    private val offlineAttachmentsRepositoryProvider: Provider<OfflineAttachmentRepository>,
    private val restClientProvider: Provider<RestClient>,
    private val context: Context,
    private val documentRepositoryProvider: Provider<DocumentRepository>
) {

    /**
     * Holds the media-preparation and offline-queue subscriptions; retryPendingUpload clears and
     * disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * The id RestClient.uploadFile returned for the most recent online upload; it is null after
     * clearPendingUpload or a successful retry.
     */
    private var pendingUploadId: String? = null

    fun clearPendingUpload() {
        pendingUploadId = null
    }

    /**
     * Always disposes tracked subscriptions first. The pending upload is removed only when online,
     * a client exists and an id is set; otherwise the id is kept.
     */
    fun retryPendingUpload() {
        val restClient = restClientProvider.get()
        disposables.clear()
        if (!offlineModeTracker.isOffline && restClient != null && pendingUploadId != null) {
            // The empty-string fallback only satisfies the type, since the check above already
            // guarantees an id.
            restClient.removeUpload(pendingUploadId ?: "")
            pendingUploadId = null
        }
    }

    /**
     * Logs the error and deletes the source file; it is used when media preparation fails.
     */
    private fun cleanupFailedUpload(e: Throwable, file: File) {
        timber.log.Timber.e(e)
        file.delete()
    }

    /**
     * Matches the exact content type. "image/jpeg" reorients the same file in place, "video/mp4"
     * yields a new compressed temp file instead of the original, and any other type passes the
     * file through unchanged.
     */
    private fun prepareMedia(file: File, contentType: String, context: Context): Single<File> {
        return when (contentType) {
            "image/jpeg" -> Single
                    .just(file)
                    .map(ValidateFileFunction)

            "video/mp4" -> Single.create(TempVideoSource(context, file))
            else -> Single.just(file)
        }
    }

    /**
     * Looks up action metadata for actionKey, which is null when the repository is null, then
     * queues the file's name, size and content type. The listener hears completion or failure on
     * the main thread.
     */
    private fun uploadOffline(file: File, contentType: String, url: UrlModel, actionKey: String?, defaultUploadListener: EventLogger) {
        val documentRepository = documentRepositoryProvider.get()
        val actionMetadata: ActionMetadataModel? = documentRepository?.getActionMetadata(actionKey)
        val disposable = offlineAttachmentsRepositoryProvider.get()
            .queueAttachmentUpload(file.name, file.length(), contentType, url, actionMetadata)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                UploadCompleteAction(defaultUploadListener, file),
                UploadErrorListener(defaultUploadListener, file)
            )

        disposables.add(disposable)
    }

    fun uploadUnsecuredFile(
        name: String,
        contentType: String,
        urlModel: UrlModel,
        defaultUploadListener: EventLogger,
        actionKey: String?
    ) {
        val file = File(name)
        // There is no observeOn, so uploadFile runs on the io thread with secure left false. On
        // failure only the original file is deleted.
        val disposable = prepareMedia(file, contentType, context)
            .map(AbsolutePathMapper)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { absolutePath ->
                    uploadFile(
                        absolutePath,
                        contentType,
                        urlModel,
                        actionKey,
                        defaultUploadListener
                    )
                },
                { throwable -> cleanupFailedUpload(throwable, file) })

        disposables.add(disposable)
    }

    /**
     * A FileNotFoundException from JPEG reorientation makes map signal an error, which reaches
     * cleanupFailedUpload.
     */
    private object ValidateFileFunction : Function<File, File> {
        @Throws(FileNotFoundException::class)
        fun validateReadable(file: File): File {
            BitmapLoader.exifOrientateJPEG(file)
            return file
        }

        @Throws(FileNotFoundException::class)
        override fun apply(file: File): File {
            validateReadable(file)
            return file
        }
    }

    private class TempVideoSource internal constructor(val context: Context, val file: File)
        : SingleOnSubscribe<File> {

        @Throws(IOException::class)
        override fun subscribe(emitter: SingleEmitter<File>) {
             // The temp output goes in the context's cache directory.
             val tempFile = File.createTempFile(
                "mini",
                "mp4",
                 context.cacheDir
            )
            // The Single succeeds once the compressor passes the output file to onResult. An
            // exception thrown here, such as from createTempFile, becomes the Single's error.
            val compressor = CabrilloVideoCompressor(file, tempFile, CompressionResultEmitter(emitter))
            compressor.compress()
        }

        private class CompressionResultEmitter internal constructor(private val emitter: SingleEmitter<File>) : CabrilloVideoCompressor.CompressionCallback {
            override fun onResult(video : File) {
                emitter.onSuccess(video)
            }
        }
    }

    private object AbsolutePathMapper : Function<File, String> {
        override fun apply(file: File): String {
            return file.absolutePath
        }
    }

    /**
     * Offline state is read at call time. An online upload replaces any earlier pendingUploadId
     * with the new client id.
     */
    fun upload(
        sourceFile: File,
        contentType: String,
        uploadUrl: UrlModel,
        actionKey: String?,
        listener: EventLogger
    ) {
        if (offlineModeTracker.isOffline) {
            uploadOffline(sourceFile, contentType, uploadUrl, actionKey, listener)
            return
        }

        val restClient = restClientProvider.get()
        pendingUploadId = restClient.uploadFile(
            uploadUrl,
            sourceFile,
            sourceFile.name,
            contentType,
            listener
        )
    }

    fun uploadFile(
        fileStr: String,
        contentType: String,
        uploadUrl: UrlModel,
        actionKey: String?,
        listener: EventLogger,
        secure: Boolean = false
    ) {
        // Secure paths are resolved through the file vault.
        val decodedFile = if (secure) {
            // The decrypted temp file, not the stored path, is what gets uploaded.
            fileVault.decryptToTemp(fileStr)
        } else {
            File(fileStr)
        }
        upload(decodedFile, contentType, uploadUrl, actionKey, listener)
    }

    private class UploadCompleteAction(val listener: EventLogger, val file: File) : io.reactivex.functions.Action {
        override fun run() {
            // Success is logged as the file's absolute path with a null second argument.
            listener.logMessage(file.absolutePath, null)
        }
    }

    private class UploadErrorListener(val listener: EventLogger, val file: File) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The throwable is wrapped in a new Exception before being passed to the listener.
            listener.logError(file.absolutePath, Exception(throwable))
        }
    }


}
