// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the task that loads and shows an interstitial over an activity; the stand-in answers no fill.
package z5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    private final g6.i_2 request;
    private final c_2 listener;

    public e_2(g6.i_2 request, f_2 manager, android.app.Activity target, c_2 listener, int closeDelay, Object continuation) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        listener.b(new i_2("No fill for " + request.e));
        return Unit.INSTANCE;
    }
}
