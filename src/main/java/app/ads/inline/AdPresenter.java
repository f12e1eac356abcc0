package app.ads.inline;

import android.view.View;

/** A rendered ad: its view, its volume and its listeners; e() destroys it. */
public abstract class AdPresenter extends d6.b_2 {

    /** The view the ad shows in, or null before it is shown. */
    public abstract View getView();

    public void destroy() {
        e();
    }
}
