/*
 * Fans each log call out to every logger in a replaceable process-wide list; until setLoggers
 * runs, calls do nothing.
 */
package com.zennetec.sdk.utils

object LoggerRegistry {
  private var loggers: List<Logger> = emptyList()

  @JvmStatic
  fun setLoggers(loggers: List<Logger>) {
    this.loggers = loggers
  }

  @JvmStatic
  fun log(msg: String) {
    loggers.forEach { it.info(msg) }
  }

  @JvmStatic
  fun logThrowable(ex: Throwable, msg: String) {
    loggers.forEach { it.error(ex, msg) }
  }
}
