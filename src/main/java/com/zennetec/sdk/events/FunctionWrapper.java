package com.zennetec.sdk.events;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Implements h_2 by handing each apply argument to the l_2 function and returning its result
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
