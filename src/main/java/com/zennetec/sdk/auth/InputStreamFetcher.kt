package com.zennetec.sdk.auth

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import timber.log.Timber
import java.io.IOException
import java.io.InputStream

/**
 * Simple fetcher that contains the logic for interacting with the InputStream.
 *
 * <p>
 * Used to retrieve object images.
 * </p>
 */
internal class InputStreamFetcher(private val model: InputStream) : DataFetcher<InputStream> {

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Cleans up any [InputStream]s or other resources used to load the data.
     */
    override fun cleanup() {
        try {
            model.close()
        } catch (e: IOException) {
            Timber.e(e, "Unable to close the model stream")
        }

    }

    /**
     * Returns [DataSource.LOCAL]
     * as the data source for images loaded from the [InputStream] in storage.
     */
    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun cancel() {
        // Cannot cancel [InputStream]
    }

    /**
     * Emits the [InputStream] contained/referenced by the [InputStreamFetcher].
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        callback.onDataReady(model)
    }
}
