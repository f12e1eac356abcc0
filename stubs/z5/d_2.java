// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the task that loads and shows a banner into a view group; the stand-in answers no fill, or in test mode (a_2.a) fills the view with StaticBanner's local creative.
package z5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    private final g6.i_2 request;
    private final c_2 listener;
    private final android.view.ViewGroup target;

    public d_2(g6.i_2 request, f_2 manager, android.view.ViewGroup target, c_2 listener, Object continuation) {
        this.request = request;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (a_2.a) {
            StaticBanner.fill(target, listener);
            return Unit.INSTANCE;
        }
        listener.b(new i_2("No fill for " + request.e));
        return Unit.INSTANCE;
    }
}
