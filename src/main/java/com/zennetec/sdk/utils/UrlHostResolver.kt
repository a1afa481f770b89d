/*
 * Reduces a URL to a short instance name. The configured analytics vanity host maps to the
 * configured instance name, an IPv4-looking host is returned whole, and any other host gives its
 * first label in lower case. Empty input, a missing host or any exception gives null.
 */
package com.zennetec.sdk.utils

import android.net.Uri
import com.zennetec.sdk.MetaDataConfig
import timber.log.Timber
import java.util.Locale

class UrlHostResolver(
  private val constants: MetaDataConfig
) {
  /**
   * Anchored only at the start, so any host beginning with four dot-separated groups of 1–3 digits
   * matches. The last separator may be any character.
   */
  private val ipv4Regex = Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}.\\d{1,3}")

  fun extractHost(url: String?): String? {
    return try {
      if (url.isNullOrEmpty()) {
        null
      } else {
        val theUri = Uri.parse(url)
        if (theUri.host.isNullOrEmpty()) {
          null
        } else {
          if (theUri.host == constants.analyticsVanityUrl) {
            constants.analyticsInstanceName
          } else {
            if (ipv4Regex.containsMatchIn(theUri.host!!)) {
              theUri.host
            } else {
              // For example, "Dev123.example.com" gives "dev123". Lowercasing follows the device's
              // default locale.
              theUri.host!!.split(".", limit = 2).first().lowercase(Locale.getDefault())
            }
          }
        }
      }
    } catch (ex: Exception) {
      // if there are any problems quietly return null
      Timber.e(ex)
      null
    }
  }
}
