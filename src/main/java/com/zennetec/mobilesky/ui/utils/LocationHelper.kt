/*
 * Finds the device's last known location once either location permission is granted, with static
 * entry points and instance wrappers that pass the Application context. findLastKnownLocation
 * checks hasPermission first, then reads the cached fix from each enabled provider's
 * LocationManager entry and keeps one; no new location request is ever made.
 */
package com.zennetec.mobilesky.ui.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationHelper(private val application: Application) {

    companion object {
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Returns true as soon as either fine or coarse location is granted, so coarse-only access
         * counts as permission.
         */
        fun hasPermission(context: Context): Boolean {
            var hasPermission = false

            loop@ for (permission: String in this.permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true
                    break@loop
                }
            }

            return hasPermission
        }

        // Picks the most accurate last known location among the enabled providers.
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun findLastKnownLocation(context: Context): Location? {
            var bestLocation: Location? = null

            if (this.hasPermission(context = context)) {
                val manager: LocationManager? = context.getSystemService(LocationManager::class.java)

                if (manager != null) {
                    for (provider in manager.getProviders(true)) {
                        val location = manager.getLastKnownLocation(provider) ?: continue

                        // A lower accuracy value is a smaller error radius in meters: with gps at
                        // 10 and network at 50, gps wins. The result stays null without
                        // permission, without a manager, or when no provider has a cached fix.
                        if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                            bestLocation = location
                        }
                    }
                }
            }

            return bestLocation
        }
    }

    fun getLastKnownLocation(): Location? {
        return findLastKnownLocation(application)
    }

    fun hasLocationPermission(): Boolean {
        return hasPermission(application)
    }
}
