package com.zennetec.mobilesky.ui.documents.templates;

import c.c.e_2;

import f.a.a;

import java.util.Map;

/**
 * Each get builds a new dispatcher from whatever map the provider returns at that moment.
 */
public final class ActionDispatcherFactory implements e_2<ActionDispatcher> {
    private final a<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider;

    public ActionDispatcherFactory(
            a<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ActionDispatcher get() {
        return newInstance(
                mapProvider.get());
    }

    public static ActionDispatcherFactory create(a<Map<Integer, ActionDispatcher.DocumentAction>> mapProvider) {
        return new ActionDispatcherFactory(mapProvider);
    }

    public static ActionDispatcher newInstance(Map<Integer, ActionDispatcher.DocumentAction> map) {
        return new ActionDispatcher(map);
    }
}
