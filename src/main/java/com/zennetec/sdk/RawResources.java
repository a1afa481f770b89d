/*
 * Named int constants for raw assets; two are blank finals set in the static block.
 */
package com.zennetec.sdk;

public final class RawResources {
    public static final int vimeo_player;
    public static final int youtube_player;
    public static final int zxing_beep = 2131886108;

    static {
        vimeo_player = 2131886106;
        youtube_player = 2131886107;
    }
}
