package com.zennetec.sdk.auth

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * Loader for [InputStream] data.
 */
internal class InputStreamLoader : ModelLoader<InputStream, InputStream> {

    /**
     * All [InputStream] model instances are handled.
     */
    override fun handles(model: InputStream): Boolean {
        return true
    }

    /**
     * Returns a [InputStreamFetcher] for the [InputStream] represented by the model.
     * @param width The width of the view to load the data into.
     * @param height The height of the view to load the data into.
     */
    override fun buildLoadData(model: InputStream, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), InputStreamFetcher(model))
    }
}
