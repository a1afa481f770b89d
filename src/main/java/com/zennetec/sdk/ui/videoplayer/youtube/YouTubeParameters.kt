package com.zennetec.sdk.ui.videoplayer.youtube

import org.json.JSONObject

/**
 * Holds the fixed player variables as one JSON object; instances can only be created within this
 * module.
 */
class YouTubeParameters internal constructor() {
    private val params: JSONObject = JSONObject()

    init {
        params.put("autoplay", 0)            // 0: Video doesn't automatically play when the player loads.
        params.put("controls", 0)            // 0: Player controls don't display in the player.
        params.put("enablejsapi", 1)         // 1: Enables player to be controlled via IFrame or JavaScript Player API calls
        params.put("fs", 0)                  // 0: Full screen button doesn't display in the player.
        // Read back by getOrigin, so this key must stay set.
        params.put(ORIGIN, ORIGIN_VALUE)
        params.put("rel", 0)                 // 0: Player doesn't show related videos when playback of the initial video ends.
        params.put("showinfo", 0)            // 0: Does not display information like the video title and uploader before the video starts playing.
        params.put("iv_load_policy", 3)      // 3: video annotations do not display by default.
        params.put("modestbranding", 1)      // 1: Prevents the YouTube logo from displaying in the control bar.
        params.put("cc_load_policy", 0)      // 0: Closed captions aren't forced on by default.
    }

    fun getOrigin(): String {
        // getString throws when the key is absent, but init always sets it.
        return this.params.getString(ORIGIN)
    }

    /**
     * Returns the JSON text of every parameter, e.g. {"autoplay":0,"controls":0,...}.
     */
    override fun toString(): String {
        return params.toString()
    }

    companion object {
        private const val ORIGIN = "origin"
        private const val ORIGIN_VALUE = "https://www.youtube-nocookie.com"
    }
}
