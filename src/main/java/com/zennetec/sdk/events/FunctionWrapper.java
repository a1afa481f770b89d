package com.zennetec.sdk.events;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Implements Function by handing each apply argument to the Function1 and returning its result
 * unchanged.
 */
public final class FunctionWrapper implements Function {

    private final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }


    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}
