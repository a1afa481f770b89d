/*
 * Tells the list differ that rows match by input name and are unchanged only when both input and
 * value are equal. No payload is returned, so a changed row rebinds in full.
 */
package com.zennetec.mobilesky.parameter

import androidx.recyclerview.widget.DiffUtil

internal object InputValueDiffCallback : DiffUtil.ItemCallback<InputValue>() {
  override fun areItemsTheSame(oldItem: InputValue, newItem: InputValue): Boolean {
    return oldItem.input.name == newItem.input.name
  }

  override fun areContentsTheSame(oldItem: InputValue, newItem: InputValue): Boolean {
    return oldItem == newItem
  }

  override fun getChangePayload(oldItem: InputValue, newItem: InputValue): Any? {
    return null
  }
}
