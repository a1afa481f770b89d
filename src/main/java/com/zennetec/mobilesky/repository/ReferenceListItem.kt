package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Pairs an SGVItem with its ItemView as one object
 */
data class ReferenceListItem(val item: SGVItem, val itemView: ItemView)
