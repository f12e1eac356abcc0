package app.search;

import io.reactivex.functions.Consumer;

/**
 * One Consumer type shared by several call sites. The id, fixed at construction, names the call
 * site; every id passes the value on to the function.
 */
public final class InvokeConsumer implements Consumer {
    public final int id;
    public final kotlin.jvm.functions.Function1 function;

    public InvokeConsumer(final int id, final kotlin.jvm.functions.Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(final Object p0) {
        int id = this.id;
        kotlin.jvm.functions.Function1 function = this.function;
        // the id selects the call site; every id passes the value on to the function
        switch (id) {
            case 23:
                function.invoke(p0);
                return;
            case 24:
                function.invoke(p0);
                return;
            case 25:
                function.invoke(p0);
                return;
            default:
                // Any other id, including 0 and 1 used by refreshSearch, passes the value straight
                // to the function.
                function.invoke(p0);
                return;
        }
    }
}
