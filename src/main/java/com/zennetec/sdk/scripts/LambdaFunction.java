/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface; apply passes its argument
 * straight to invoke and returns the result.
 */
package com.zennetec.sdk.scripts;

import io.reactivex.functions.Function;

final class LambdaFunction implements Function {
    private final kotlin.jvm.functions.Function1 function;

    LambdaFunction(kotlin.jvm.functions.Function1 function) {

        this.function = function;
    }

    public final Object apply(Object argument) {

        return function.invoke(argument);
    }
}
