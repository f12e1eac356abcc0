// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the SDK's coroutine scope.
package a6;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class b_2 {
    public static final CoroutineScope a = CoroutineScopeKt.MainScope();
}
