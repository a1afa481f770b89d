/*
 * Uploads a local content Uri as a multipart form POST to the host's cs/media endpoint for a sysId
 * and emits the parsed Result through a Single. The part's MIME type comes from the
 * ContentResolver, then the path extension, then a binary fallback, and its bytes are streamed
 * only when OkHttp writes the request. Work runs on the io scheduler, and on any termination a
 * trace is stopped and the source Uri is deleted.
 */
package com.zennetec.snowchat.utilities

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zennetec.snowchat.SnowChat
import com.squareup.moshi.Moshi
import javax.inject.Provider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Companion.FORM
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.source
import java.io.IOException

class MediaUploader(val clientProvider: Provider<OkHttpClient>,
                    val contentResolver: ContentResolver,
                    val moshi: Moshi,
                    val hostUrlProvider: Provider<String>,
                    val snowChat: SnowChat) {

    private fun getMediaTypeFromFile(uri: Uri): MediaType {
        val mediaType = getMimeTypeFromFile(uri).toMediaType()
        return mediaType

    }

    /**
     * Tries the ContentResolver's reported type first, then the Uri path's extension, e.g. a path
     * ending in photo.png gives png and then image/png.
     */
    private fun getMimeTypeFromFile(uri: Uri): String {
        var mimeType = contentResolver.getType(uri)
        if (mimeType == null) {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.path)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }

        if (mimeType == null) {
            // This fallback keeps toMediaType from ever receiving null when neither lookup knows
            // the type.
            mimeType = "application/octet-stream"
        }

        return mimeType
    }


    /**
     * The Uri in sourceUriString is deleted once the Single ends, so callers must not need it
     * afterwards; fileName becomes the part's filename and csrfToken goes into the sysparm_ck
     * query parameter.
     */
    fun upload(sourceUriString: String,
               fileName: String,
               sysId: String,
               csrfToken: String?): Single<Result> {
        return Single.create<Result> { singleSubscriber ->
            snowChat.snowChatCallback.startFirebaseTracing("cs/media", emptyMap())
            val client = clientProvider.get()

            val sourceUri = Uri.parse(sourceUriString)

            val mediaType = getMediaTypeFromFile(sourceUri)

            // The body opens the Uri inside writeTo, so the file is streamed into the request
            // rather than held in memory; if the resolver returns no stream, the part is written
            // empty.
            val fileRequestBody = object : RequestBody() {
                override fun contentType(): MediaType {
                    return mediaType
                }

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    val inputStream = contentResolver.openInputStream(sourceUri)

                    val source: Source
                    if (inputStream != null) {
                        source = inputStream.source()
                        try {
                            sink.writeAll(source.buffer())
                            sink.flush()
                        } finally {
                            // Closing in finally releases the stream even when writing to the
                            // socket throws.
                            source.close()
                        }
                    }
                }
            }

            val multipartBody = MultipartBody.Builder()
                    .setType(FORM)
                    .addFormDataPart("file", fileName, fileRequestBody)
                    .build()

            val request = Request.Builder()
                    .url("${hostUrlProvider.get()}/api/now/v2/cs/media/$sysId?sysparm_ck=$csrfToken")
                    .post(multipartBody)
                    .build()

            // Runs the call synchronously on the io thread while recording network metrics; an
            // IOException thrown here reaches the subscriber through onError, because
            // Single.create routes it there.
            val response  = FirebasePerfOkHttpClient.execute(
              client.newCall(request)
            )
            response.use {
            if (response.isSuccessful) {
                // Null when the body is absent or the JSON is a literal null; use above closes the
                // body after parsing.
                val response = response.body?.source()?.let {
                    moshi.adapter(MediaUploadResponse::class.java).fromJson(it)
                }
                if (response != null) {
                    singleSubscriber.onSuccess(response.result)
                } else {
                    singleSubscriber.onError(Throwable("Error uploading! Something is likely null"))
                }
            } else {
                singleSubscriber.onError(Throwable("Error uploading! Response ${response.code}: ${response.message}"))
            }
            }

        }
        .subscribeOn(Schedulers.io())
        .doFinally {
            // doFinally runs after success, error or disposal, so tracing stops and the source Uri
            // is removed even when the upload failed.
            snowChat.snowChatCallback.stopFirebaseTracing("cs/media")
            val rowsDeleted = contentResolver.delete(Uri.parse(sourceUriString), null, null)
            Log.d(TAG, "After upload, deleting $rowsDeleted row(s) from Uri")
        }
    }
}
