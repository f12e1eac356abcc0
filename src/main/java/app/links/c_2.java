package app.links;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The launch bridge as compiled callers name it: {@link CoroutineLaunchKt#launch}. */
public final class c_2 {
    private c_2() {
    }

    /** Launches block in scope; a null context (mask bit 0) is the empty context. */
    public static Job a(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLaunchKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, block, mask);
    }
}
