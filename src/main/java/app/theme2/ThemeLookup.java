/*
 * Coroutine body that resolves a theme id to a ResolvedTheme. It first scans the repository's
 * in-memory themes list for the first entry whose id equals themeId, and only when none matches
 * falls back to loadThemeById(themeId).blockingGet(). A null from that fallback becomes the SDK
 * exception, and every throwable leaves through sneakyThrow unchanged.
 */
package app.theme2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkException;

import java.util.Iterator;

import app.theme.ResolvedTheme;

public final class ThemeLookup extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeRepository store;
    public final String themeId;

    public ThemeLookup(ThemeRepository themeRepository, String themeId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.themeId = themeId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThemeLookup(this.store, this.themeId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ThemeLookup) create(obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object candidate;
            String themeId;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ThemeRepository themeRepository = this.store;
            // areEqual compares ids with null safety, so a null themeId matches only a theme whose
            // id is also null.
            Iterator iterator = ((Iterable) themeRepository.themes).iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Reading themeId before the hasNext test leaves it set on both exits of the loop.
                themeId = this.themeId;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (Intrinsics.areEqual(((ResolvedTheme) candidate).id, themeId)) {
                    break;
                }
            }
            ResolvedTheme resolvedTheme = (ResolvedTheme) candidate;
            // A hit in the list skips loadThemeById entirely.
            if (resolvedTheme == null) {
                ResolvedTheme resolvedTheme2 = themeRepository.loadThemeById(themeId).blockingGet();
                if (resolvedTheme2 == null) {
                    throw new MochaSdkException(androidx.constraintlayout.widget.i_2.i("Cannot get theme: ", themeId));
                }
                resolvedTheme = resolvedTheme2;
            }
            return resolvedTheme;
        } catch (Throwable thrown) {
            // Wrapping everything in this catch lets checked exceptions from the fallback load
            // pass out of invokeSuspend, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
