/*
 * Compresses a video at medium quality and reports back through a callback with the source path.
 * On success the source is deleted and the compressed target is renamed to take its place, while
 * on failure the source is left as it was. Either way, the callback receives the source File
 * object.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import com.iamkdblue.videocompressor.VideoCompress;

import java.io.File;

public class CabrilloVideoCompressor implements VideoCompress.CompressListener {

    private File source;
    private File target;
    private CompressionCallback resultCallback;

    CabrilloVideoCompressor(File source, File target, CompressionCallback callback) {
        this.source = source;
        this.target = target;
        this.resultCallback = callback;
    }

    void compress() {
        // The library reports back through this object's listener methods; start and progress
        // events are ignored.
        VideoCompress.compressVideoMedium(source.getPath(), target.getPath(), this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float percent) {
    }

    @Override
    public void onFail() {
        resultCallback.onResult(source);
    }

    @Override
    public void onSuccess(String outPath) {
        // Delete source and rename target
        source.delete();
        target.renameTo(source);
        resultCallback.onResult(source);
    }

    public interface CompressionCallback {
        void onResult(File finalFile);
    }
}
