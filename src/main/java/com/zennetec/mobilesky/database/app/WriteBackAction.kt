package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.bodies.ContextRecord

/**
 * Action of type write_back, with its context record and text response
 */
data class WriteBackAction(
  override val pushNotificationEntity: PushNotificationEntity? = null,

  override val pushActionId: String? = null,

  override val label: String? = null,

  override val foreground: Boolean? = false,

  override val type: String? = null,

  val context: ContextRecord? = null,

  val textResponse: String? = null,

  val placeHolderText: String? = null
) : PushAction()
