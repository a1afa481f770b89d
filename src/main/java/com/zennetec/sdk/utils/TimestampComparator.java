/*
 * Orders Timestamped objects by ascending timestamp, using Long.compare so large differences
 * cannot overflow as subtraction would.
 */
package com.zennetec.sdk.utils;

import java.util.Comparator;

public class TimestampComparator implements Comparator<Timestamped> {
    @Override
    public int compare(Timestamped obj1, Timestamped obj2) {
        return Long.compare(obj1.getTimestamp(), obj2.getTimestamp());
    }
}
