package com.zennetec.sdk.auth

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Builds Glide [InputStreamLoader] instances.
 */
internal class InputStreamLoaderFactory : ModelLoaderFactory<InputStream, InputStream> {

    override fun teardown() {
        // Nothing is done in teardown because this class doesn't hold on to any streams
    }

    /**
     * Builds an [InputStreamLoader] instance for loading an object image.
     *
     * @param multiFactory Not used
     */
    override fun build(multiFactory: MultiModelLoaderFactory): InputStreamLoader {
        return InputStreamLoader()
    }
}
