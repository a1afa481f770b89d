/*
 * Describes a tap action to attach to a snackbar. create records a message resource and a
 * destination screen, and apply turns the stored type into a callback on a SnackbarBuilder that
 * asks ActionManager to navigate or redirect and then dismisses the snackbar.
 */
package com.zennetec.mobilesky.utils;

import androidx.annotation.NonNull;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.Redirection;

public class SnackbarAction {
    private ActionType actionType;
    private int messageResId;
    private DestinationScreen destination;
    private Redirection redirection;

    /**
     * Private, so instances come only from create, which sets actionType; a null type would make
     * apply's switch throw NullPointerException.
     */
    private SnackbarAction() {
    }

    /**
     * Package-private; messageResId is the string resource shown as the action label.
     */
    static SnackbarAction create(int messageResId, @NonNull DestinationScreen destination) {
        SnackbarAction action = new SnackbarAction();
        action.actionType = ActionType.OPEN_DESTINATION_SCREEN;
        action.messageResId = messageResId;
        action.destination = destination;
        return action;
    }

    /**
     * The tap callback runs the action and then dismisses the snackbar. isSecondary picks the
     * builder's secondary slot instead of the main action. An actionType with no case here throws
     * IllegalStateException.
     */
    public void apply(@NonNull SnackbarBuilder snackbarBuilder, @NonNull ActionManager actionManager, boolean isSecondary) {
        SnackbarBuilder.ActionCallback actionCallback;
        switch (actionType) {
            case HANDLE_REDIRECTION:
                actionCallback = snackbar -> {
                    // The redirection field is read here, when the user taps, not when apply runs.
                    actionManager.performRedirection(redirection, null, null);
                    snackbar.dismiss();
                };
                break;
            case OPEN_DESTINATION_SCREEN:
                actionCallback = snackbar -> {
                    actionManager.openDestination(destination);
                    snackbar.dismiss();
                };
                break;
            default:
                throw new IllegalStateException("Unknown action type");
        }

        if (isSecondary) {
            snackbarBuilder.setSecondaryAction(messageResId, actionCallback);
        } else {
            snackbarBuilder.setActionRes(messageResId, actionCallback);
        }

    }

    private enum ActionType {
        HANDLE_REDIRECTION,
        OPEN_DESTINATION_SCREEN
    }
}
