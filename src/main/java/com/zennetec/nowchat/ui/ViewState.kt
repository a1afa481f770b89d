/*
 * Pairs a view visibility value with optional text, which defaults to null.
 */
package com.zennetec.nowchat.ui

data class ViewState(val visibility: Int, val text: String? = null)
