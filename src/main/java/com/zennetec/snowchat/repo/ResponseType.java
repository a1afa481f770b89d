package com.zennetec.snowchat.repo;

/**
 * Type of user response.
 */
public enum ResponseType {
    /**
     * Code that switches over this type must handle both constants.
     */
    NORMAL,
    NLU
}
