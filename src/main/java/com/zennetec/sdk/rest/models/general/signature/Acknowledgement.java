package com.zennetec.sdk.rest.models.general.signature;

/**
 * A statement the user acknowledges before the action runs; its text is the sign's text.
 */
public class Acknowledgement extends Sign {
}
