// Stand-in for PFLockScreen (not served by the registries here): only the members this app calls.
package com.beautycoder.pflockscreen.security;

/** Raised when the PIN cannot be encoded or checked. */
public class PFSecurityException extends Exception {

    public PFSecurityException(String message) {
        super(message);
    }

    public PFSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
