/*
 * Downloads a list of script URLs through RestClient into temporary vault files, reads each file
 * back as text and joins the texts into one string. downloadScripts starts every download at once.
 * toList gathers the results in completion order, not input order, and they are then joined with
 * no separator. Each file is read in the default charset and deleted once opened and read. A
 * failed download or read ends the whole Single with an error.
 */
package com.zennetec.sdk.scripts

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.network.ResultCallback
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.FileVault
import com.zennetec.sdk.utils.TempFileHelper
import io.reactivex.Flowable
import io.reactivex.Single
import okio.buffer
import okio.source
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset

internal class SharedScriptDownloader(
    private val filesUtils: TempFileHelper,
    private val restClient: RestClient,
    private val fileVault: FileVault
) {

    companion object {
        /**
         * Prefix passed to createTempFileName for each download's file.
         */
        private const val FILE_NAME = "shared_scripts_"
    }

    fun downloadScripts(sharedScriptFilenames: List<String>): Single<String> {

        return Flowable.fromIterable(sharedScriptFilenames)
            .flatMapSingle<String>(::downloadScript)
            .toList()
            .map { it.joinToString("") }
    }

    @Suppress("DEPRECATION")
    private fun downloadScript(url: String?): Single<String> {

        // Null or empty entries contribute an empty string, which leaves the joined result
        // unchanged.
        if (url.isNullOrEmpty()) return Single.just("")

        // The name is made before subscription, so a failure here returns an error Single without
        // calling RestClient.
        val fileName = filesUtils.createTempFileName(FILE_NAME)
            ?: return Single.error(RuntimeException("Unable to create temporary file"))

        val urlModel = UrlModel(url, true, true ,false)

        return Single.create { emitter ->

            restClient.downloadFile(urlModel, object : ResultCallback<Map<String, String>> {
                override fun onFailure(e: Exception) {
                    Timber.e(e)
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }

                // Status codes are ignored; only onSuccess or onFailure settle the Single.
                override fun onStatusCode(statusCode: Int) {}

                override fun onSuccess(map: Map<String, String>?) {

                    Timber.d("Completed downloading shared script %s", url)

                    val sharedScript =
                        try {
                            // Reads from the same "script" folder and fileName that are passed to
                            // downloadFile below.
                            val sourceFile = fileVault.openReader("script", fileName)
                            val source = sourceFile.source().buffer()
                            val encoding = Charset.defaultCharset()
                            // The inner finally runs even when readString throws. The outer
                            // catches turn IO and security errors into an error emission and a
                            // null result.
                            val result = try {
                                source.readString(encoding)
                            } finally {
                                source.close()

                                // The temporary file is deleted once the read ends.
                                fileVault.delete("script", fileName)
                            }

                            result
                        } catch (e: IOException) {
                            Timber.e(e)
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }

                            null
                        } catch (e: SecurityException) {
                            Timber.e(e)
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }

                            null
                        }


                    // After a caught exception, the emitter has already terminated and reports
                    // itself disposed. The generic error below is therefore not emitted a second
                    // time.
                    if (sharedScript != null) {
                        emitter.onSuccess(sharedScript)
                    } else if (!emitter.isDisposed) {
                        //Otherwise, bail out with a generic error
                        emitter.onError(Throwable("Error downloading script: $url"))
                    }
                }
            },"script", fileName)
        }
    }

}
