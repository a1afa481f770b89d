/*
 * Adds and removes file attachments on parameter documents held in ParameterDocumentStore, grouped
 * by input name. Both public mutators go through updateAttachment. It reads the store's current
 * document, replaces its attachments map with an edited copy, and posts that same document object
 * back. getAttachments reads the map without changing it.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.parameterData
import timber.log.Timber

class ParameterAttachmentRepository(private val parameterDocumentRepository: ParameterDocumentStore) {

    private fun updateAttachment(
        documentKey: DocumentKey,
        inputName: String,
        attachedFile: AttachedFile,
        isAdding: Boolean
    ) {
        // Only the latest value for the key is used; if nothing has been posted for it yet, the
        // update is logged and dropped rather than creating a document.
        val document = parameterDocumentRepository.observeDocument(documentKey).value
        if (document == null) {
            Timber.e("Null document")
            return
        }

        val parameterData = document.parameterData
        if (parameterData == null) {
            Timber.e("ParameterScreenData missing or null")
            return
        }

        // Works on a copy rather than editing the existing map in place; a null map starts empty.
        val attachments = parameterData.attachments
            ?.toMutableMap() ?: mutableMapOf()

        // A copy of the existing list for this input is changed and put back below
        val files = attachments[inputName]?.toMutableList() ?: mutableListOf()

        if (isAdding) {
            files += attachedFile
        } else {
            // Removes the first element equal to attachedFile. If none matches, the list is
            // unchanged but is still written back and the document is still posted. Removing the
            // last file leaves an empty list under inputName rather than dropping the key.
            files -= attachedFile
        }

        attachments[inputName] = files
        parameterData.attachments = attachments

        parameterDocumentRepository.postDocument(documentKey, document)
    }

    fun addAttachment(
        documentKey: DocumentKey,
        inputName: String,
        attachedFile: AttachedFile
    ) {
        updateAttachment(
            documentKey,
            inputName,
            attachedFile,
            isAdding = true
        )
    }

    fun removeAttachment(
        documentKey: DocumentKey,
        inputName: String,
        attachedFile: AttachedFile
    ) {
        updateAttachment(
            documentKey,
            inputName,
            attachedFile,
            isAdding = false
        )
    }

    fun getAttachments(
        documentKey: DocumentKey
    ): Map<String, List<AttachedFile>> {
        // Returns an empty map when the document, its parameterData or its attachments are
        // missing.
        return parameterDocumentRepository.observeDocument(documentKey).value
            ?.parameterData
            ?.attachments
                ?: mapOf()
    }
}
