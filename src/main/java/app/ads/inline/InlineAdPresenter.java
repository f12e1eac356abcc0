package app.ads.inline;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.loading.Ad;

/**
 * The presenter of an HTML (static) ad: shows the ad's markup in a web view. closeDelayMs is how
 * long a fullscreen ad waits before it may be closed.
 */
public final class InlineAdPresenter extends AdPresenter {
    /** The origin the markup is loaded under, so its relative and protocol-relative URLs resolve. */
    public static final String BASE_URL = "https://local.adsbynimbus.com/";

    public final Ad ad;
    public final int closeDelayMs;
    public WebView webView;

    public InlineAdPresenter(Ad ad, int closeDelayMs) {
        this.ad = ad;
        this.closeDelayMs = closeDelayMs;
    }

    /** Adds a web view of the ad's size (the container's, when the ad names none) and loads the markup. */
    public WebView show(ViewGroup container) {
        float density = container.getResources().getDisplayMetrics().density;
        WebView view = new WebView(container.getContext());
        view.getSettings().setJavaScriptEnabled(true);
        view.setBackgroundColor(0);
        int width = ad.getWidth() > 0 ? Math.round(ad.getWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ad.getHeight() > 0 ? Math.round(ad.getHeight() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(view, new ViewGroup.LayoutParams(width, height));
        view.loadDataWithBaseURL(BASE_URL, ad.getHtml(), "text/html", "UTF-8", null);
        webView = view;
        return view;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void e() {
        super.e();
        WebView view = webView;
        if (view != null) {
            webView = null;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
        }
    }
}
