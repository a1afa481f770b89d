package com.zennetec.sdk.utils

internal class VideoStateCache {
  private val entries = mutableMapOf<VideoKey, VideoState>()

  fun get(videoId: String?, parentId: String?): VideoState? {
    if (videoId == null) return null
    return entries[VideoKey(videoId, parentId)]
  }

  fun put(videoId: String?, parentId: String?, currentTime: Int, isPlaying: Boolean) {
    // A null parentId is a key of its own. The same video under different parents keeps separate
    // states.
    if (videoId == null) return
    entries[VideoKey(videoId, parentId)] = VideoState(currentTime, isPlaying)
  }

  private data class VideoKey(
    val videoUrl: String,
    val parentKey: String?
  )

  data class VideoState(
    val timestamp: Int,
    val isPlaying: Boolean
  )
}
