/*
 * Supplies AttachmentCabrilloPlugin instances through dagger's Factory interface. Each get pulls a
 * Gson and a callback from their providers and passes them to newInstance, so every get builds a
 * new plugin.
 */
package com.zennetec.cabrillo;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AttachmentCabrilloPlugin_Factory implements Factory<AttachmentCabrilloPlugin> {
    private final Provider<Gson> gsonProvider;

    private final Provider<AttachmentCabrilloPlugin.AttachmentCabrilloCallback> attachmentCabrilloCallbackProvider;

    public AttachmentCabrilloPlugin_Factory(Provider<Gson> gsonProvider, Provider<AttachmentCabrilloPlugin.AttachmentCabrilloCallback> attachmentCabrilloCallbackProvider) {
        this.gsonProvider = gsonProvider;
        this.attachmentCabrilloCallbackProvider = attachmentCabrilloCallbackProvider;
    }

    /**
     * Both providers are asked again on every call; whether they hand back shared objects depends
     * on their own bindings.
     */
    @Override
    public AttachmentCabrilloPlugin get() {
        return newInstance(gsonProvider.get(), attachmentCabrilloCallbackProvider.get());
    }

    public static AttachmentCabrilloPlugin_Factory create(Provider<Gson> gsonProvider, Provider<AttachmentCabrilloPlugin.AttachmentCabrilloCallback> attachmentCabrilloCallbackProvider) {
        return new AttachmentCabrilloPlugin_Factory(gsonProvider, attachmentCabrilloCallbackProvider);
    }

    public static AttachmentCabrilloPlugin newInstance(Gson gson, AttachmentCabrilloPlugin.AttachmentCabrilloCallback attachmentCabrilloCallback) {
        return new AttachmentCabrilloPlugin(gson, attachmentCabrilloCallback);
    }
}
