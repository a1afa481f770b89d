/*
 * Subcomponent that injects VoiceInputModalActivity, created through its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.voice.VoiceInputModalActivity;

import dagger.android.AndroidInjector;

public interface VoiceInputModalActivitySubcomponent extends AndroidInjector<VoiceInputModalActivity> {

    interface Builder extends AndroidInjector.Factory<VoiceInputModalActivity> {}
}
