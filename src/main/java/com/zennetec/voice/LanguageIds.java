/*
 * Exposes one fixed int constant, platform_languages, to other code.
 */
package com.zennetec.voice;

public final class LanguageIds {
    public static final int platform_languages = 2130903044;
}
