/*
 * Forwards SDK log calls to a crash reporter and stores SDK context values in it as custom keys.
 * Instance methods use the injected CrashReporter, while the companion's static setters use the
 * reporter held by ServiceNowSdk.getInstance(). An IllegalStateException from either reporter is
 * written to Timber and is not passed on to callers.
 */
package com.zennetec.sdk.utils

import com.zennetec.sdk.ServiceNowSdk
import timber.log.Timber

internal class CrashReportingLogger(
  private val crashLogger: CrashReporter
) : Logger {
  @Suppress("TooGenericExceptionCaught")
  override fun info(msg: String) {
    try {
      crashLogger.logInfo(msg)
    } catch (ex: IllegalStateException) {
      logException(ex)
    }
  }

  @Suppress("TooGenericExceptionCaught")
  override fun error(
    ex: Throwable,
    msg: String
  ) {
    try {
      // Only the throwable reaches the crash reporter; msg is not passed on.
      crashLogger.logError(ex)
    } catch (ex: IllegalStateException) {
      logException(ex)
    }
  }

  companion object {
    private fun logException(ex: IllegalStateException) {
      Timber.e(ex)
    }

    private fun setCustomKey(
      key: String,
      value: String
    ) {
      try {
        ServiceNowSdk.getInstance().crashReporter.setCustomKey(key, value)
      } catch (ex: IllegalStateException) {
        logException(ex)
      } catch (ex: IllegalArgumentException) {
        Timber.e(ex)
      }
    }

    @JvmStatic
    fun setRelease(releaseName: String) {
      setCustomKey("release", releaseName)
    }

    @JvmStatic
    fun setSessionContext(token: String) {
      setCustomKey("sessionContext", token)
    }

    @JvmStatic
    fun setInstanceName(instanceName: String) {
      try {
        // The instance name is also the reporter's user id. If setUserId throws
        // IllegalStateException, the custom key is not set.
        ServiceNowSdk.getInstance().crashReporter.setUserId(instanceName)
        setCustomKey("instanceName", instanceName)
      } catch (ex: IllegalStateException) {
        logException(ex)
      }
    }
  }
}
