package com.zennetec.sdk.rest.responces;

import java.util.Date;

/**
 * An instant read from an ISO 8601 date with its zone offset (see ZonedDateTypeAdapter).
 */
public class ZonedDate extends Date {
    public ZonedDate(long time) {
        super(time);
    }
}
