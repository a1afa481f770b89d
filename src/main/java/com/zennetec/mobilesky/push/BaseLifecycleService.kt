/*
 * Makes a Dagger-injected Android service a lifecycle owner by forwarding framework callbacks to a
 * ServiceLifecycleDispatcher before the superclass runs. Overrides must call super, as @CallSuper
 * requires, or lifecycle events stop and observers tied to the service never start or clear.
 */
package com.zennetec.mobilesky.push

import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import dagger.android.DaggerService

/**
 * A [DaggerService] that is also a [LifecycleOwner], dispatching its lifecycle events
 * the same way as [LifecycleService] does.
 */
abstract class BaseLifecycleService : DaggerService(), LifecycleOwner {

    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)
    override val lifecycle: Lifecycle get() = lifecycleDispatcher.lifecycle

    @CallSuper
    override fun onBind(intent: Intent?): IBinder? {
        lifecycleDispatcher.onServicePreSuperOnBind()
        // Only the lifecycle event is posted here; subclasses that accept binding call super and
        // return their own binder.
        return null
    }

    @CallSuper
    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // No dispatcher call is needed here because the platform's default onStartCommand invokes
        // onStart, which posts the start event.
        return super.onStartCommand(intent, flags, startId)
    }

    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }
}
