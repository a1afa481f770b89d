/*
 * Passes an auth-related Intent through a chosen activity. forwardAuthIntent replaces the Intent
 * stored under the auth key with one that opens the return activity and carries the original under
 * the intent key. When that activity later calls handleAuthIntent, the original is unwrapped and
 * started. Starting happens only on a first creation, not on recreation from saved state, so a
 * rotation does not launch it a second time.
 */
package com.zennetec.sdk.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.sdk.R

class AuthIntentLauncher {

    private var freshLaunch = false

    /**
     * Launches the wrapped authentication related intent on a fresh launch (when [savedInstanceState] is null).
     */
    fun handleAuthIntent(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        freshLaunch = savedInstanceState == null
        if (freshLaunch) {
            val intent = activity.intent
            intent.extras?.getParcelable<Intent>(INTENT_KEY)?.let {
                // If no installed activity can handle the Intent, a long toast is shown instead of
                // starting it, since starting it would throw ActivityNotFoundException.
                if (it.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(it)
                } else {
                    Toast.makeText(
                            activity.applicationContext,
                            R.string.err_no_app_for_action,
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        private const val AUTH_INTENT_KEY = "authIntent"
        private const val INTENT_KEY = "intent"

        /**
         * Wraps up a [returnActivityClass] so it can later be returned to with associated [intent].
         */
        @JvmStatic
        fun <T : AppCompatActivity> forwardAuthIntent(context: Context, intent: Intent?, returnActivityClass: Class<T>) {
            intent?.extras?.let { bundle ->
                if (bundle.containsKey(AUTH_INTENT_KEY)) {
                    (bundle.getParcelable<Parcelable>(AUTH_INTENT_KEY) as? Intent)?.let {
                        intent.putExtra(AUTH_INTENT_KEY, wrapAuthIntent(context, it, returnActivityClass))
                    }
                }
            }
        }

        private fun <T : AppCompatActivity> wrapAuthIntent(context: Context, intent: Intent, cls: Class<T>): Intent {
            val wrapped = Intent(context, cls)
            wrapped.putExtra(INTENT_KEY, intent)
            return wrapped
        }

    }
}
