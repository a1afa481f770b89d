// Stand-in for VideoCompressor (com.iamkdblue.videocompressor) (not served by the registries here): only the members this app calls.
package com.iamkdblue.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a compressed copy of a video to the destination path, in the background, reporting to
 * the listener on the main thread. No video codec is available here, so the video is written
 * unchanged (not re-encoded); a source that cannot be read or a destination that cannot be
 * written ends in onFail.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess(String compressVideoPath);

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        Thread worker = new Thread(() -> {
            File source = new File(srcPath);
            long total = Math.max(1L, source.length());
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destPath)) {
                byte[] chunk = new byte[64 * 1024];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    out.write(chunk, 0, read);
                    done += read;
                    final float percent = 100f * done / total;
                    main.post(() -> listener.onProgress(percent));
                }
            } catch (IOException e) {
                main.post(listener::onFail);
                return;
            }
            main.post(() -> listener.onSuccess(destPath));
        }, "VideoCompress");
        worker.start();
    }
}
