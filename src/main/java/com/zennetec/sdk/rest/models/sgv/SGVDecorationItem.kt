package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.sgv.cells.Cell

/**
 * Something drawn by a server-driven view: the cells the view shows and the styles that override
 * the view's own.
 */
interface SGVDecorationItem {
    val cells: List<Cell>
    val overrideStyles: List<OverrideStyle>
        get() = emptyList()
}
