/*
 * One entry in a tab back stack: its own id, the id of the entry it was pushed on top of, and the
 * screen it shows. There are no setters, and clone copies all three references, so a copy shares
 * the same DestinationScreen.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.annotation.NonNull;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;

public class BackStackEntry {
    private String id;
    private String previousId;
    private DestinationScreen destination;

    /**
     * Package-private. TabBackStack passes a random UUID string as the id, and null as previousId
     * for the first entry of a stack.
     */
    BackStackEntry(String id, String previousId, DestinationScreen destination) {
        this.id = id;
        this.previousId = previousId;
        this.destination = destination;
    }

    public DestinationScreen getDestination() {
        return destination;
    }

    public String getPreviousId() {
        return previousId;
    }

    public String getId() {
        return id;
    }

    private BackStackEntry(BackStackEntry from) {
        this.id = from.id;
        this.previousId = from.previousId;
        this.destination = from.destination;
    }

    @NonNull
    @Override
    public BackStackEntry clone() {
        return new BackStackEntry(this);
    }
}
