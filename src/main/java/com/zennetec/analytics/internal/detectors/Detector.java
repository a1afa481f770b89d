/*
 * Base for detectors whose start and stop run under the instance lock and call the subclass's
 * onStart or onStop. Each step records the started state and is logged. Any Throwable a subclass
 * throws is passed to ErrorReporter and does not reach the caller.
 */
package com.zennetec.analytics.internal.detectors;

import com.zennetec.analytics.Logger;
import com.zennetec.analytics.ErrorReporter;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.StringUnscrambler;

public abstract class Detector {

    /*****************************************************************************************
       Fields
     ****************************************************************************************/

    private boolean started;


    /*****************************************************************************************
       Public Methods
     ****************************************************************************************/

    public final synchronized void start() {
        // A repeated start is logged but not refused, so onStart can run again.
        if (started) Logger.log(1, CollectionUtils.unscramble(""), this.toString());
        try {
            // started becomes true even when the detector is disabled. It stays unchanged if
            // onStart throws, because the assignment comes after that call.
            if (isEnabled()) onStart();
            else Logger.log(1, StringUnscrambler.unscramble(""), this.toString());
            started = true;
            Logger.log(1, CollectionUtils.unscramble(""), this.toString());
        } catch (Throwable t) {
            ErrorReporter.logError(t, StringUnscrambler.unscramble(""));
        }
    }


    public final synchronized void stop() {
        if(!started) Logger.log(1, CollectionUtils.unscramble(""), this.toString());
        try {
            onStop();
            // If onStop throws, started stays true.
            started = false;
            Logger.log(1, StringUnscrambler.unscramble(""), this.toString());
        } catch(Throwable t) {
            ErrorReporter.logError(t, CollectionUtils.unscramble(""));
        }
    }

    /**
     * XORs the characters from the last one backwards, alternating between 0x52 and 0x7B. For
     * three characters, the third and first are XORed with 0x52 and the second with 0x7B. Running
     * the result through again restores the input.
     */
    public static String unscramble(Object encoded) {
        char[] chars = ((String) encoded).toCharArray();
        int j = chars.length;
        for (int i = j; ; i = j) {
            j = i - 1;
            if (i <= 0) {
                break;
            }
            chars[j] = ((char) (chars[j] ^ 0x52));
            i = j - 1;
            if (i < 0) {
                break;
            }
            chars[i] = ((char) (chars[i] ^ 0x7B));
            j = i;
        }
        return new String(chars);
    }

    /****************************************************************************************
       Abstract Template Methods
     ****************************************************************************************/

    protected abstract void onStop();

    protected abstract void onStart();

    public abstract boolean isEnabled();
}
