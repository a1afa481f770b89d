/*
 * Dagger factory for ActionDispatcher. get pulls the action map from its provider and builds a new
 * dispatcher on every call, and the static newInstance does the same from a map passed in
 * directly.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ActionDispatcherFactory implements Factory<ActionDispatcher> {
    private final Provider<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider;

    public ActionDispatcherFactory(
            Provider<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ActionDispatcher get() {
        return newInstance(
                mapProvider.get());
    }

    public static ActionDispatcherFactory create(Provider<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider) {
        return new ActionDispatcherFactory(mapProvider);
    }

    public static ActionDispatcher newInstance(Map<Integer, ActionDispatcher.DocumentAction> map) {
        return new ActionDispatcher(map);
    }
}
