/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction: apply passes both arguments to
 * the function and casts its result to List.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class EditorController implements BiFunction {
    public final int kind;
    public final Function2 function;

    public EditorController(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int kind = this.kind;
        Function2 function = this.function;
        // Every kind makes the same call, so kind does not change the result; a function result
        // that is not a List fails the cast.
        switch (kind) {
            case 0:
                return (List) function.invoke(first, second);
            case 1:
                return (List) function.invoke(first, second);
            default:
                return (List) function.invoke(first, second);
        }
    }
}
