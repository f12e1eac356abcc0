// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the plain local creative a banner is filled with in the SDK's test mode (a_2.a); a tap on it reports a click.
package z5;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class StaticBanner extends d6.b_2 {
    /** The creative's size in dp. */
    public static final int WIDTH = 320;
    public static final int HEIGHT = 50;

    public final View view;

    private StaticBanner(ViewGroup target) {
        float density = target.getResources().getDisplayMetrics().density;
        view = new View(target.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> dispatch(3));
        target.addView(view, new ViewGroup.LayoutParams((int) (WIDTH * density), (int) (HEIGHT * density)));
    }

    /** Answers the request as the SDK does on a fill: the response, the rendered ad, then LOADED and IMPRESSION. */
    public static void fill(ViewGroup target, c_2 listener) {
        c6.c_2 bid = new c6.c_2();
        bid.l = "test";
        bid.m = "static";
        bid.i = WIDTH;
        bid.h = HEIGHT;
        listener.a(new g6.k_2(bid));
        StaticBanner ad = new StaticBanner(target);
        listener.c(ad);
        ad.dispatch(1);
        ad.dispatch(2);
    }

    /** Sends an event (ordinal plus one) to the ad's listeners. */
    private void dispatch(int event) {
        for (Object listener : c) {
            ((d6.a_2) listener).d(event);
        }
    }

    @Override
    public void e() {
        super.e();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
