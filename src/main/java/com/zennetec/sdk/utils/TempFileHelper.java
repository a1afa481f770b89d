/*
 * Temp-file helpers. createTempFileName appends the epoch milliseconds, an underscore, a random
 * UUID and ".tmp" to the given name. isWithinTolerance accepts values that differ by at most 10 in
 * either direction.
 */
package com.zennetec.sdk.utils;

import java.util.Date;
import java.util.UUID;

public class TempFileHelper {

    public String createTempFileName(String fileName) {
        long time = new Date().getTime();
        UUID uuid = UUID.randomUUID();
        return fileName + time + "_" + uuid + ".tmp";
    }

    public long getCacheTimestamp(FileVault fileVault) {
        return fileVault.getTotalSize();
    }

    public boolean isWithinTolerance(long previous, long current) {
        return Math.abs(current - previous) <= 10;
    }
}
