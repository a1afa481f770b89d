package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

// VirtualAgentProfile is used to represent profile information of a virtual agent.
// This class uses Moshi codegen annotation to generate the necessary adapters for handling JSON.
@JsonClass(generateAdapter = true)
data class VirtualAgentProfile(val avatar: String?)
