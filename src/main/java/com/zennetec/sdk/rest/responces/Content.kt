/*
 * Wraps the Template JSON object, deserialized into a template model parameterized by SGVGroup of
 * SGVItem and SGVItem; null when the key is missing.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

data class Content(
        @SerializedName("Template")
        val template: SGVTemplateModel<SGVGroup<SGVItem>, SGVItem>? = null
)
