// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the controller that reloads a banner every interval (RefreshingController); the stand-in's loads get no fill.
package app.ads.inline;

public final class g0_2 extends d6.b_2 {
    public final b0_2 view;
    public final g6.i_2 f;
    public final int interval;

    public g0_2(b0_2 view, z5.c_2 listener, z5.f_2 manager, g6.i_2 request, int interval) {
        this.view = view;
        this.f = request;
        this.interval = interval;
        listener.b(new z5.i_2("No fill for " + request.e));
    }

    @Override
    public void e() {
        super.e();
        if (view.e == this) {
            view.e = null;
        }
    }
}
