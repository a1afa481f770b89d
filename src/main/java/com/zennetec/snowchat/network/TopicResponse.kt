package com.zennetec.snowchat.network

import com.zennetec.snowchat.models.Topic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// TopicResponse holds the list of topics found under the "root" key.
// Its JSON adapter is generated using Moshi codegen.
@JsonClass(generateAdapter = true)
data class TopicResponse(
    @Json(name = "root")
    val topics: List<Topic>?
)
