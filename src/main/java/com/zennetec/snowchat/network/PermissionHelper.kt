/*
 * Wraps a Context to check whether a runtime permission is granted, to check whether the app's
 * manifest requests a permission, and to build the Intent that opens PermissionsActivity for a
 * list of permissions.
 */
package com.zennetec.snowchat.network

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zennetec.snowchat.ui.PermissionsActivity

class PermissionHelper(
    val context: Context
) {
    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun existsInManifest(permission: String): Boolean {
        // Throws if the package requests no permissions, because requestedPermissions is then null
        // and is force-unwrapped.
        return context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions!!.contains(permission)
    }

    fun getPermissionRequestIntent(
        permissionsToRequest: List<String>,
        isNewTask: Boolean
    ): Intent {
        return Intent(context, PermissionsActivity::class.java)
            .apply {
                putExtra("requestedPermissions", permissionsToRequest.toTypedArray())
                if (isNewTask) {
                    // This assignment replaces any other flags; a new-task flag is needed when
                    // starting from a non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
    }
}
