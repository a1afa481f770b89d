/*
 * Holds the state saved with a favorite: a submitted filter, a submitted form, record info and a
 * free-form JSON context, all mapped by Gson names. The secondary constructor accepts the context
 * as text and parses it into a JsonElement, and a null string leaves the context null. equals and
 * hashCode use the same four fields, so two contexts that match field by field count as the same
 * key in hash-based collections.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

class FavoriteContext(
        @SerializedName("SubmittedFilter")
        val submittedFilter: ServerParamValue<*>? = null,

        @SerializedName("SubmittedForm")
        val submittedForm: SubmittedForm? = null,

        @SerializedName("RecordInfo")
        val recordInfo: RecordInfo? = null,

        @SerializedName("Context")
        val documentContext: JsonElement? = null
) {
  /**
   * Parsing happens at construction, so malformed JSON text fails here and not at a later use.
   */
  constructor(
          submittedFilter: ServerParamValue<*>?,
          submittedForm: SubmittedForm?,
          recordInfo: RecordInfo?,
          serializedString: String?
  ) : this(
          submittedFilter = submittedFilter,
          submittedForm = submittedForm,
          recordInfo = recordInfo,
          documentContext = serializedString?.let { JsonParser().parse(it) })

  /**
   * For example, a context whose only set field is a RecordInfo that reports isEmpty counts as
   * empty.
   */
  fun isEmpty(): Boolean {
    // A null recordInfo counts as empty, as does a present recordInfo that is itself empty.
    return submittedFilter == null && submittedForm == null && (recordInfo?.isEmpty() ?: true)
            && documentContext == null
  }

  /**
   * Each null field contributes 0, and the fields use the order of equals, so equal contexts
   * always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = submittedFilter?.hashCode() ?: 0
    result = 31 * result + (submittedForm?.hashCode() ?: 0)
    result = 31 * result + (recordInfo?.hashCode() ?: 0)
    result = 31 * result + (documentContext?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    other is FavoriteContext -> {
      when {
        this.submittedFilter != other.submittedFilter -> false
        this.submittedForm != other.submittedForm -> false
        this.recordInfo != other.recordInfo -> false
        // Gson compares JsonElement values by their structure, so two contexts parsed from
        // identical text are equal.
        this.documentContext != other.documentContext -> false
        else -> true
      }
    }
    else -> false
  }
}
