package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * A message of the system, recognised by the JSON template of that name in the assets: a message
 * is of this type when it contains every key and value of the template.
 */
@JsonClass(generateAdapter = true)
data class SystemMessage(val templateFileName: String) : ControlType()
