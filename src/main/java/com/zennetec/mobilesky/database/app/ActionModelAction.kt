package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/**
 * Action that carries an [ActionModel]
 */
data class ActionModelAction(

  override val pushNotificationEntity: PushNotificationEntity? = null,

  override val pushActionId: String? = null,

  override val label: String? = null,

  override val foreground: Boolean? = false,

  override val type: String? = null,

  val actionModel: ActionModel? = null) :
  PushAction()
