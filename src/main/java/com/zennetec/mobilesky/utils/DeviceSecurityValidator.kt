/*
 * On each resume with a valid session, refreshes the app properties from the server and then runs
 * the root and PIN checks those properties enable. validateDevice can be called directly and
 * throws GeneralSecurityException, while the resume path goes through validateForeground, which
 * only logs it. Subscriptions are collected in one CompositeDisposable.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zennetec.mobilesky.ui.pin.KeyguardPinChecker
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.utils.RootDetector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.security.GeneralSecurityException
import javax.inject.Provider

/**
 * Validates that the device complies with the server's security properties (root check and device PIN).
 */
class DeviceSecurityValidator(
    private val rootDetector: Provider<RootDetector>,
    private val devicePINManager: KeyguardPinChecker,
    private val serverPropertiesRepo: Provider<AppProperties>,
    private val serviceNow: ServiceNowSdk
) :
    LifecycleObserver {

    private val disposables = CompositeDisposable()

    private fun validateForeground() {
        try {
            validateDevice()
        } catch (exception: GeneralSecurityException) {
            Timber.e(exception)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun validateDevice() {
        // Root is checked before the PIN, so a root failure stops PIN enforcement from running.
        checkRootStatus()
        enforcePinIfRequired()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppComesToForeground() {
        if (!serviceNow.isSessionValid) {
            return
        }

        serverPropertiesRepo.get()?.apply {
            // Validation runs only after updateFromServer completes, so the checks read the
            // refreshed flags; if fetching or updating fails, the error is logged and no
            // validation happens.
            serviceNow.pushRegistrar.serverProperties.flatMapCompletable { updateFromServer(it.serverProperties) }
                .subscribeBy(
                    onError = Timber::e,
                    onComplete = this@DeviceSecurityValidator::validateForeground
                )
                .addTo(disposables)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun enforcePinIfRequired() {
        serverPropertiesRepo.get()?.apply {
            if (!isPinOptional) {
                devicePINManager.ensureDeviceSecure()
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun checkRootStatus() {
        // If the properties or detector provider yields null, the root check is skipped rather
        // than failing.
        serverPropertiesRepo.get()?.apply {
            if (isRootCheckDisabled.not()) {
                rootDetector.get()?.checkRoot()
            }
        }
    }
}
