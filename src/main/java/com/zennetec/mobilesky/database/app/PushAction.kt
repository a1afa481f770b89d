/*
 * Turns the action list of a PushNotificationEntity into typed actions. It chooses the subtype
 * from each action's type string, then copies the shared fields and the fields that belong only to
 * that subtype.
 */
package com.zennetec.mobilesky.database.app

/**
 * Action of a [PushNotificationEntity], either a [WriteBackAction] or an [ActionModelAction]
 */
sealed class PushAction {
    /**
     * Each subclass overrides these with its constructor values, so callers of fromEntity can read
     * them without checking the subtype.
     */
    abstract val pushNotificationEntity: PushNotificationEntity?
    abstract val pushActionId: String?
    abstract val label: String?
    abstract val foreground: Boolean?
    abstract val type: String?

    companion object {
        /**
         * @param[pushNotificationEntity] a push notification model
         * @return one action model for each action of the notification
         */
        fun fromEntity(pushNotificationEntity: PushNotificationEntity): List<PushAction> {
            // Gives one result per action, in the same order. Only the type "write_back" selects
            // WriteBackAction, and any other value, null included, gives ActionModelAction; an
            // empty actions list gives an empty list.
            return pushNotificationEntity.actions.map { action ->
                when (action.type) {
                    "write_back" -> createWriteBackAction(pushNotificationEntity, action)
                    else -> createActionModelAction(pushNotificationEntity, action)
                }
            }
        }

        // Both builders pass the parent entity, so each action keeps a reference back to its
        // notification.
        private fun createActionModelAction(entity: PushNotificationEntity, actions: PushNotificationEntity.Actions): PushAction {
            return ActionModelAction(entity, actions.pushActionId, actions.label, actions.foreground, actions.type, actions.actionModel)
        }

        private fun createWriteBackAction(entity: PushNotificationEntity, actions: PushNotificationEntity.Actions): PushAction {
            return WriteBackAction(entity, actions.pushActionId, actions.label, actions.foreground, actions.type, actions.context, actions.responseType, actions.placeHolderText)
        }
    }
}
