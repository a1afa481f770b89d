package com.zennetec.sdk.rest.models.application.report.documents

import com.google.gson.Gson
import com.google.gson.JsonElement
import timber.log.Timber

class FullDocumentNetworkModelJsonDeserializer(private val gson: Gson) {

  /**
   * Any exception thrown by Gson is caught here. Its message is passed to Timber.e, and null is
   * returned to the caller.
   */
  fun deserialize(jsonElement: JsonElement): FullDocumentNetworkModel? {
    val model = try {
      gson.fromJson(jsonElement, FullDocumentNetworkModel::class.java)
    } catch (e: Exception) {
      Timber.e("Unable to deserialize FullDocumentNetworkModel: ${e.message}")
      null
    }
    return model
  }
}
