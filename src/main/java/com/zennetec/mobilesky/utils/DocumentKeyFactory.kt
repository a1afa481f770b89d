package com.zennetec.mobilesky.utils

import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Factory class responsible for building document keys.
 */
class DocumentKeyFactory(private val offlineModeTracker: OfflineModeController) {

    /**
     * Creates a document key based on the network state.
     *
     * While offline the key is based only on the document ID.
     * While online the key is based on the document ID, the params and the request context.
     */
    fun createDocumentKey(
        documentId: String,
        params: List<ParamValue<*>>?,
        requestContext: String?
    ): DocumentKey {
        // Offline keys drop params and request context, so any offline lookup of a document
        // matches regardless of the params it was requested with.
        return if (offlineModeTracker.isOffline) {
            // In offline scenarios only the document ID is used
            DocumentKey(
                documentId = documentId
            )
        } else {
            DocumentKey(
                documentId = documentId,
                paramValues = params,
                requestContext = requestContext
            )
        }
    }

    /**
     * Creates a document key specifically for request-context documents.
     * Always uses null params.
     */
    fun createDocumentKeyWithContext(
        documentId: String,
        requestContext: String
    ): DocumentKey {
        // With the same ID and context, this equals an online key built with null params.
        return DocumentKey(
            documentId = documentId,
            paramValues = null,
            requestContext = requestContext
        )
    }
}
