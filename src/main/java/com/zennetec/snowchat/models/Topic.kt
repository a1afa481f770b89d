/*
 * Declares the Topic model that Moshi maps to and from JSON.
 */
package com.zennetec.snowchat.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(val type: String?, val topicName: String?, val title: String?, val topicId: String?)
