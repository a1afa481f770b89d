package com.zennetec.snowchat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * An empty activity that requests the permissions passed in its intent and returns the
 * result both as the activity result and with a [LocalBroadcastManager].
 */
class PermissionsActivity : AppCompatActivity() {
    companion object {
        const val PERMISSION_REQUEST = 1
        const val REQUESTED_PERMISSIONS = "requestedPermissions"

        const val PERMISSIONS = "permissions"
        const val GRANT_RESULTS = "grantResults"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank view is enough, as the activity only hosts the system permission prompt.
        setContentView(View(this))

        val requestedPermissions = intent?.extras?.getStringArray(REQUESTED_PERMISSIONS)

        // A missing extra requests an empty array.
        ActivityCompat.requestPermissions(this, requestedPermissions ?: arrayOf(), PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a result for this request code is reported and finishes the activity.
        if (requestCode == PERMISSION_REQUEST) {
            // The action equals the PERMISSIONS key, so receivers must filter on "permissions".
            val intent = Intent(PERMISSIONS)
            intent.putExtra(PERMISSIONS, permissions)
            intent.putExtra(GRANT_RESULTS, grantResults)

            // The same intent serves as both the activity result and the broadcast.
            setResult(Activity.RESULT_OK, intent)

            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

            finish()
        }
    }
}
