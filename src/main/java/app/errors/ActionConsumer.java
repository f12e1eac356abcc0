/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each item straight to the stored
 * action. Every kind value, including ones with no case of their own, runs the same
 * check-then-invoke path, so kind never changes behaviour.
 */
package app.errors;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
                return;
        }
    }

    /**
     * Both values are stored as given; a null action is not rejected here but by Kotlin's
     * checkNotNullParameter on the first accept.
     */
    public ActionConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }
}
