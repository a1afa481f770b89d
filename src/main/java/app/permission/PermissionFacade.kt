/*
 * Wraps EasyPermissions for permission checks, requests and result handling. The Kotlin arrays are
 * spread into the library's vararg parameters. Checks run against the application context held
 * here, while requests use the Activity or Fragment passed in.
 */
package app.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.R

class PermissionFacade(context: Context) {
    /**
     * Keeping only the application context means a facade built from an Activity does not hold
     * that Activity alive.
     */
    private val context: Context = context.applicationContext

    fun hasPermissions(permissions: Array<out String>): Boolean {
        return EasyPermissions.hasPermissions(context, *permissions)
    }

    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        fragment: Fragment?
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, fragment)
    }

    fun requestFromActivity(
        activity: Activity,
        permissions: Array<out String>,
        code: Int,
        rationale: String
    ) {
        EasyPermissions.requestPermissions(activity, rationale, code, *permissions)
    }

    fun requestFromFragment(
        fragment: Fragment,
        permissions: Array<out String>,
        code: Int,
        rationale: String = context.getString(R.string.rationale_ask)
    ) {
        EasyPermissions.requestPermissions(fragment, rationale, code, *permissions)
    }
}
