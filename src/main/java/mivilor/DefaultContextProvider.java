package mivilor;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * Gives the context the social hub loads its feed on (TitleLoader's withContext): the IO
 * dispatcher.
 */
public final class DefaultContextProvider implements Function0<CoroutineContext> {
    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    private DefaultContextProvider() {
    }

    @Override
    public CoroutineContext invoke() {
        return Dispatchers.getIO();
    }
}
