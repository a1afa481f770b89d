/*
 * Holds back a document whose parameter template has a GPS variable until location permission is
 * settled, and lets other documents through at once. awaitLocationPermission parks the Single's
 * emitter with its document and posts an event on permissionRequestsView. The observer is expected
 * to ask for permission and then call resolvePending to emit the parked document or cancelPending
 * to fail it. Only one request is parked at a time.
 */
package com.zennetec.mobilesky.repository.paging

import com.zennetec.mobilesky.ui.utils.LocationHelper
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LocationPermissionGate(private val locationUtils: LocationHelper) {

    /**
     * Emitter paired with the document it must emit, or null when nothing is waiting.
     */
    private var pendingRequest: Pair<SingleEmitter<FullDocumentNetworkModel>, FullDocumentNetworkModel>? = null

    private val permissionRequests = SingleEventLiveData<Unit>()
    val permissionRequestsView: SingleEventLiveData<Unit> = permissionRequests

    fun cancelPending() {
        // tryOnError does nothing if the subscriber is already disposed, instead of raising an
        // undeliverable error.
        pendingRequest?.first?.tryOnError(Throwable("Leftover permission request on clear"))
        pendingRequest = null
    }

    fun resolvePending() {
        val emitter = pendingRequest?.first
        val entity = pendingRequest?.second
        if (emitter != null && entity != null) {
            // Cleared before emitting so the same emitter cannot be completed twice.
            pendingRequest = null
            // The document is emitted without checking permission again, whatever the user chose.
            if (!emitter.isDisposed) {
                emitter.onSuccess(entity)
            }
        }
    }

    // Emits the document right away unless it has a GPS variable and location permission is missing;
    // in that case the emitter is parked until resolvePending() or cancelPending() is called.
    fun awaitLocationPermission(entity: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        return Single.create<FullDocumentNetworkModel> {
            // Checked on each subscription, since Single.create runs this block per subscriber. A
            // template that is not a ParameterTemplateModel, has no variables or no GPS variable
            // makes the chain yield null or false, which passes.
            if (locationUtils.hasLocationPermission() ||
                entity.content?.template.let { template -> template as? ParameterTemplateModel }?.variables?.any { variable -> variable?.type == VariableType.GPS } != true
            ) {
                if (!it.isDisposed) {
                    it.onSuccess(entity)
                }
            } else {
                // A newer request replaces an older one, and the older subscriber gets an error
                // instead of waiting forever.
                pendingRequest?.first?.tryOnError(Throwable("Leftover emitter!"))
                pendingRequest = it to entity
                permissionRequests.postValue(Unit)
            }
        }
    }
}
