/*
 * Immutable holder that pairs a write-back action with the Bundle of extras for it; both
 * references are returned exactly as given.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.os.Bundle;

import com.zennetec.mobilesky.utils.ActionManager;

class WriteBackRequest {

    private final ActionManager.WriteBackAction writeBackAction;
    private final Bundle extras;

    WriteBackRequest(ActionManager.WriteBackAction writeBackAction, Bundle extras) {
        this.writeBackAction = writeBackAction;
        this.extras = extras;
    }

    public ActionManager.WriteBackAction getWriteBackAction() {
        return writeBackAction;
    }

    public Bundle getExtras() {
        return extras;
    }
}
