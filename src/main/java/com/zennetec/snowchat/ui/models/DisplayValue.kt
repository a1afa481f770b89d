/*
 * Declares one read-only string property, displayValue, for implementing models.
 */
package com.zennetec.snowchat.ui.models

interface DisplayValue {
  val displayValue: String
}
