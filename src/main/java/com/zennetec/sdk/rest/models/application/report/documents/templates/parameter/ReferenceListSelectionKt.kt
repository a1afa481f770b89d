/*
 * Yields null for non-lists, otherwise keeps only the ReferenceListSelection items.
 */
@file:JvmName("ReferenceListSelectionKt")

package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

fun Any.asReferenceListSelectionList() =
    (this as? List<*>)?.filterIsInstance<ReferenceListSelection>()
