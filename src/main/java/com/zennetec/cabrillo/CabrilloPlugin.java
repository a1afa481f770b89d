/*
 * Base for plugins: each declares an identifier and short action names, exposed to the page as
 * identifier.action. The bridge passes a message to handleMessage, which strips the identifier and
 * runs the subclass handler on the main thread. A true result there triggers an immediate callback
 * with no results; plugins that answer later return false and call the bridge themselves.
 */
package com.zennetec.cabrillo;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public abstract class CabrilloPlugin {

    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * For example, identifier com.zennetec.cabrillo.attachments with action addFile gives
     * com.zennetec.cabrillo.attachments.addFile.
     */
    Set<String> getActionsFull() {
        Set<String> actionsFull = new HashSet<>(getActions().length);
        for (String action : getActions()) {
            actionsFull.add(getIdentifier() + "." + action);
        }

        return actionsFull;
    }

    protected abstract String[] getActions();
    public abstract String getIdentifier();

    abstract boolean handleMessage(String action, CabrilloMessage message, CabrilloBridge bridge);

    void handleMessage(CabrilloMessage message, CabrilloBridge bridge) {
        if (message == null) {
            Timber.e("Null cabrillo message");
            return;
        }

        String messageAction = message.getAction();
        if (messageAction == null) {
            Timber.e("Null cabrillo action");
            return;
        }

        // Strips the first identifier-and-dot prefix to recover the short action name the subclass
        // switches on.
        String action = messageAction.replaceFirst(getIdentifier() + ".", "");

        // The subclass handler runs on the main looper, since bridge calls arrive off the main
        // thread.
        runOnUiThread(() -> {
            if (handleMessage(action, message, bridge)) {
                bridge.executeCallbackScript(message, null);
            }
        });
    }

    /**
     * By default declines every activity result; plugins that wait for one override this.
     */
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, final CabrilloBridge bridge) {
        return false;
    }
}
