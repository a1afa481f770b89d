package com.zennetec.sdk.events;

import e.b.b0.h_2;

import kotlin.x.c.l_2;

// exposes a function interface that invokes a kotlin lambda expression
@SuppressWarnings("unchecked")
final class LambdaFunctionWrapper implements h_2 {

    private final l_2 function;

    LambdaFunctionWrapper(l_2 function) {
        this.function = function;
    }

    public final Object apply(Object p1) {
        return function.invoke(p1);
    }

}
