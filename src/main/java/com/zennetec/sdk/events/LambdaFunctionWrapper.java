package com.zennetec.sdk.events;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// exposes a function interface that invokes a kotlin lambda expression
@SuppressWarnings("unchecked")
final class LambdaFunctionWrapper implements Function {

    private final Function1 function;

    LambdaFunctionWrapper(Function1 function) {
        this.function = function;
    }

    public final Object apply(Object argument) {
        return function.invoke(argument);
    }

}
