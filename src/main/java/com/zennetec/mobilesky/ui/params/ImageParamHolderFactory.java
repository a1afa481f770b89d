/*
 * Dagger factory for image holders: one factory instance is created lazily through the holder
 * class on the first getInstance call, while each get call builds a new holder.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

public final class ImageParamHolderFactory implements Factory<ImageParamHolder> {

    private static final class InstanceHolder {
        private static final ImageParamHolderFactory instance = new ImageParamHolderFactory();
    }

    public static ImageParamHolderFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ImageParamHolder newInstance() {
        return new ImageParamHolder();
    }

    @Override
    public ImageParamHolder get() {
        return newInstance();
    }
}
