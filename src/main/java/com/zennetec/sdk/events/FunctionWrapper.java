package com.zennetec.sdk.events;

import e.b.b0.h_2;

import kotlin.x.c.l_2;

/**
 * Implements h_2 by handing each apply argument to the l_2 function and returning its result
 * unchanged.
 */
public final class FunctionWrapper implements h_2 {

    private final l_2 function;

    public FunctionWrapper(l_2 function) {
        this.function = function;
    }


    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
