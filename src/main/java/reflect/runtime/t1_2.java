package reflect.runtime;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.ReceiveChannel;

import java.util.concurrent.CancellationException;

/**
 * An R8-merged bag of kotlinx.coroutines calls: n cancels the job of a context (CoroutineContext.cancel),
 * o cancels a channel that was consumed (ReceiveChannel.cancelConsumed).
 */
public final class t1_2 {
    private t1_2() {
    }

    public static void n(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancel(context, (CancellationException) null);
    }

    public static void o(ReceiveChannel channel, Throwable cause) {
        kotlinx.coroutines.channels.ChannelsKt.cancelConsumed(channel, cause);
    }
}
