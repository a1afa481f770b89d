/*
 * Wraps a Throwable as an InputState whose equality and hash code follow only the wrapped
 * exception.
 */
package com.zennetec.mobilesky.parameter

class ErrorState(val exception: Throwable) : InputState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorState) return false

    if (exception != other.exception) return false

    return true
  }

  override fun hashCode(): Int {
    return exception.hashCode()
  }

  override fun toString(): String {
    return "Error(exception=$exception)"
  }
}
