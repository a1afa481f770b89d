/*
 * Encodes bitmaps to an MPEG-4 file with a MediaCodec H.264 encoder that takes its input from a
 * Surface, and writes the output through a MediaMuxer. Callers must use start, then encodeFrame
 * for each frame, then release. Each frame is drawn onto the surface and its timestamp is queued,
 * then drain pulls whatever output is ready. The muxer starts only when the codec reports its
 * output format, and samples are written only after that. release drains to end of stream and
 * frees everything in a finally block.
 */
package com.zennetec.analytics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Encodes the captured frames into an H.264 video file. */
final class MediaEncoderManager {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Each dequeueOutputBuffer call waits up to 10 000 µs (10 ms).
     */
    private static final long TIMEOUT_US = 10000L;

    private MediaCodec codec;
    private MediaMuxer muxer;
    private Surface surface;
    /**
     * Stays -1 until the codec reports its output format.
     */
    private int track = -1;
    private boolean muxerStarted;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    /**
     * FIFO of caller timestamps, one per frame drawn. Each non-empty output buffer takes the
     * oldest one, in order: frames queued at 0, 33333 and 66666 µs stamp the first three buffers
     * with those values.
     */
    private final ArrayDeque<Long> pendingTimesUs = new ArrayDeque<>();

    /** The names of the H.264 encoders on this device. */
    static List<String> listEncoders() {
        List<String> names = new ArrayList<>();
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (MIME.equalsIgnoreCase(type)) {
                    names.add(codecInfo.getName());
                }
            }
        }
        return names;
    }

    /** Opens the encoder; with highProfile, asks for the high profile the device may offer. */
    void start(int width, int height, int bitRate, int frameRate, String outputPath, boolean highProfile) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        // Surface color format is required for createInputSurface, which must come between
        // configure and start.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // One second between key frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        if (highProfile) {
            // Only asks for the profile. The encoder is still picked by MIME type, not from
            // listEncoders.
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
        }
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        surface = codec.createInputSurface();
        codec.start();
        // Created here but started in drain, since a muxer cannot start before its track is added.
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Draws the frame onto the encoder's surface at the given time (microseconds). */
    void encodeFrame(Frame frame, long presentationTimeUs) {
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            // A frame without a bitmap queues no timestamp, so the queue stays paired with the
            // frames drawn.
            return;
        }
        Canvas canvas = surface.lockHardwareCanvas();
        pendingTimesUs.add(presentationTimeUs);
        try {
            // Drawn at the top-left with no scaling.
            canvas.drawBitmap(bitmap, 0, 0, null);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
        drain(false);
    }

    private void drain(boolean endOfStream) {
        if (endOfStream) {
            // The end of input has to be signalled this way for Surface input, since no input
            // buffers are queued.
            codec.signalEndOfInputStream();
        }
        while (true) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    // While frames are still coming, return once nothing is ready. At end of
                    // stream, keep polling until the end-of-stream buffer arrives.
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec-config data is not written as a sample and does not use a timestamp.
                    info.size = 0;
                }
                if (info.size > 0) {
                    Long timeUs = pendingTimesUs.poll();
                    if (timeUs != null) {
                        info.presentationTimeUs = timeUs;
                    }
                }
                if (info.size > 0 && muxerStarted) {
                    // Output that arrives before the muxer starts is dropped.
                    muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Other negative indexes fall through, and the loop polls again.
                    return;
                }
            }
        }
    }

    /** Finishes the video file and frees the encoder. */
    void release() {
        try {
            if (codec != null) {
                drain(true);
                codec.stop();
            }
            // Only a started muxer is stopped; MediaMuxer.stop throws on one that never started.
            if (muxer != null && muxerStarted) {
                muxer.stop();
            }
        } finally {
            if (codec != null) {
                codec.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                muxer.release();
            }
            // Cleared so that a second release does nothing.
            codec = null;
            muxer = null;
            surface = null;
        }
    }
}
