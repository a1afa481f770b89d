/*
 * Forwards each call unchanged to the held PermissionFacade and adds no logic of its own. The two
 * request methods take the rationale before the permissions, while the facade takes it last, so
 * only the argument order changes on the way through.
 */
package app.permission

import android.app.Activity
import androidx.fragment.app.Fragment

class PermissionDelegate(private var permissionFacade: PermissionFacade) {
    fun hasPermissions(permissions: Array<out String>): Boolean {
        return permissionFacade.hasPermissions(permissions)
    }

    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        fragment: Fragment?
    ) {
        permissionFacade.onPermissionsResult(requestCode, permissions, grantResults, fragment)
    }

    fun requestFromActivity(
        activity: Activity,
        permissionsRationale: String,
        permissions: Array<out String>,
        requestCode: Int
    ) {
        permissionFacade.requestFromActivity(activity, permissions, requestCode, permissionsRationale)
    }

    fun requestFromFragment(
        fragment: Fragment,
        permissionsRationale: String,
        permissions: Array<out String>,
        requestCode: Int
    ) {
        // The rationale is always passed explicitly, so the facade's default rationale resource is
        // never used on this path.
        permissionFacade.requestFromFragment(fragment, permissions, requestCode, permissionsRationale)
    }
}
