package com.zennetec.sdk.rest.models.sgv.views

/**
 * A view that shows the content of one cell, named by its id.
 */
interface CellSGV {
    val cellId: String?
}
