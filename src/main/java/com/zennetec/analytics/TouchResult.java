package com.zennetec.analytics;

/** What a view rule makes of a touched view. */
public enum TouchResult {
    NONE, PARTIAL, MATCH, INTERACTIVE, NOT_INTERACTIVE
}
