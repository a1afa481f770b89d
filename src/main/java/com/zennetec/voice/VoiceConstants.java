/*
 * Holds one compile-time constant, so code that uses it copies in the value when compiled.
 */
package com.zennetec.voice;

public class VoiceConstants {
    public static final int voiceInputRequestCode = 104;
}
