/*
 * Gathers the context data that the app reports about itself and the device, and answers a
 * server's context request with a permitted or not-permitted flag for each item. A fixed map links
 * context ids to ContextItem objects. Each item may name an Android permission, and with none it
 * counts as always permitted. generateContextData merges custom context from the SnowChat callback
 * with the data from permitted items. generateContextPermissionResponse first asks for any missing
 * permissions through an activity, waits for a local "permissions" broadcast, and then builds the
 * flag map from the current grant state.
 */
package com.zennetec.snowchat.network

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.utilities.DeviceInfo
import dagger.Lazy
import io.reactivex.Single
import java.util.TimeZone

/**
 * Collects the context data that the app shares about itself and the device,
 * and tells which context items are permitted.
 */
class AppContextManager(
        private val deviceInfo: DeviceInfo,
        private val snowChat: Lazy<SnowChat>,
        private val context: Context,
        private val localBroadcastManager: LocalBroadcastManager,
        private val permissionHelper: PermissionHelper
) {
    /**
     * The keys are the context ids that servers send. Only the app version, time zone, device type
     * and OS entries carry data. Location and camera only gate on a permission, and photo has
     * neither.
     */
    private val contextItems = mapOf(
            "location" to LocationContextItem(),
            "MobileAppVersion" to MobileAppVersionContextItem(),
            "deviceTimeZone" to DeviceTimeZoneContextItem(),
            "DeviceType" to DeviceTypeContextItem(),
            "permissionToUseCamera" to CameraContextItem(),
            "permissionToUsePhoto" to PhotoContextItem(),
            "MobileOS" to MobileOSContextItem()
    )
    /**
     * The result has one entry per server id. An id with no matching item maps to false, so
     * {"location", "foo"} gives location the grant state of fine location and foo false.
     */
    fun buildContextMap(
            serverContext: Map<String, Any>,
            allItems: Map<String, ContextItem>
    ): Map<String, Boolean> {
        val contextMap = mutableMapOf<String, Boolean>()
        for ((id, _) in serverContext) {
            val item = allItems[id]
            val permitted = item?.isPermitted(permissionHelper) ?: false
            contextMap[id] = permitted
        }
        return contextMap
    }

    fun getRequiredAndroidPermission(contextItemId: String): String? {
        return contextItems[contextItemId]?.androidPermission
    }

    /**
     * The custom context goes in first, so a built-in key such as "timeZone" overwrites a custom
     * value with the same name.
     */
    fun generateContextData(): Map<String, Any> {
        val contextData = mutableMapOf<String, Any>()
        contextData.putAll(snowChat.get().snowChatCallback?.provideCustomContext() ?: mapOf())

        // Every item with data declares no permission, so all four of them always pass this
        // filter.
        contextItems
                .values
                .toList()
                .filter { it.isPermitted(permissionHelper) }
                .forEach { contextData.putAll(it.contextData ?: mapOf()) }
        return contextData
    }

    /**
     * A context item: a piece of information about the user's environment,
     * with the Android permission it needs, if any.
     */
    abstract class ContextItem {
        open val contextData: Map<String, Any>? = null
        open val androidPermission: String? = null
        /**
         * With no permission named, the elvis falls through to true. Otherwise the result is
         * whatever the helper reports for that permission.
         */
        open fun isPermitted(permissionHelper: PermissionHelper): Boolean {
            return androidPermission?.let { permissionHelper.isPermissionGranted(it) } ?: true
        }
    }

    inner class LocationContextItem : ContextItem() {
        override val androidPermission: String? =
                Manifest.permission.ACCESS_FINE_LOCATION
    }

    inner class MobileAppVersionContextItem : ContextItem() {
        override val contextData: Map<String, Any>
            get() = mapOf("mobileAppVersion" to deviceInfo.buildVersion)
    }

    class DeviceTimeZoneContextItem : ContextItem() {
        override val contextData: Map<String, Any>
            get() = mapOf("timeZone" to TimeZone.getDefault().id)
    }

    inner class DeviceTypeContextItem : ContextItem() {
        override val contextData: Map<String, Any>
            get() = mapOf("deviceType" to deviceInfo.deviceType)
    }

    class CameraContextItem : ContextItem() {
        override val androidPermission: String? = Manifest.permission.CAMERA
    }

    class PhotoContextItem : ContextItem()

    inner class MobileOSContextItem : ContextItem() {
        override val contextData: Map<String, Any>
            get() = mapOf("mobileOS" to deviceInfo.osVersion)
    }

    fun generateContextPermissionResponse(
            serverContextReq: Map<String, Any>
    ): Single<Map<String, Boolean>> {
        // The receiver answers with a freshly built map whatever the intent holds. The cancellable
        // set below unregisters it once onSuccess has delivered (or on dispose), so it emits at
        // most once.
        return Single.create { emitter ->
            val permissionReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    emitter.onSuccess(buildContextMap(serverContextReq, contextItems))
                }
            }

            // The receiver is registered before any activity starts, so the broadcast it waits for
            // cannot arrive before it is listening.
            localBroadcastManager.registerReceiver(
                    permissionReceiver,
                    IntentFilter("permissions")
            )
            emitter.setCancellable { localBroadcastManager.unregisterReceiver(permissionReceiver) }

            // Only ids that name a permission, that are declared in the manifest and that are not
            // yet granted are left. An id asking for "location" while fine location is already
            // granted is dropped here.
            val requiredAndroidPermissions = serverContextReq.keys
                    .mapNotNull { contextItemId -> getRequiredAndroidPermission(contextItemId) }
                    .filter { androidPermissionRequired ->
                        permissionHelper.existsInManifest(androidPermissionRequired)
                    }
                    .filter { androidPermission ->
                        !permissionHelper.isPermissionGranted(androidPermission)
                    }
            // When nothing needs asking, the Single succeeds at once. The cancellable then
            // unregisters the receiver that was just registered.
            if (requiredAndroidPermissions.isEmpty()) {
                Log.d("PERMISSIONS", "Not asking for permissions, all have been filtered out as " +
                        "granted or not in manifest.")
                emitter.onSuccess(buildContextMap(serverContextReq, contextItems))
            } else {
                Log.d(
                        "PERMISSIONS",
                        "requesting permissions for: $requiredAndroidPermissions"
                )
                // The Single completes only when a "permissions" broadcast arrives. isNewTask is
                // passed because this starts an activity from the supplied context, which may not
                // be an activity.
                context.startActivity(
                        permissionHelper.getPermissionRequestIntent(
                                requiredAndroidPermissions,
                                isNewTask = true
                        )
                )
            }
        }
    }
}
