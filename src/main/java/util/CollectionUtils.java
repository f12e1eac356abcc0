package util;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Small list and flow helpers of the keyboard's features. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The flow that runs action on each value of flow before passing it on (Flow.onEach). */
    public static Flow collectWith(Function2 action, Flow flow) {
        return FlowKt.onEach(flow, action);
    }

    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }
}
