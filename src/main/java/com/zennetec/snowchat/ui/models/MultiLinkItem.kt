/*
 * Plain holder of four strings with data-class equality and copy.
 */
package com.zennetec.snowchat.ui.models

data class MultiLinkItem(
  val context: String,
  val action: String,
  val description: String,
  val label: String
)
