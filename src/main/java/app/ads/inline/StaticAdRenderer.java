package app.ads.inline;

import android.view.ViewGroup;

import java.util.ArrayList;

import ads.render.ForwardingAdListener;
import ads.render.HtmlAdWrapper;
import ads.render.OmSdkScriptLoader;
import androidx.collection.ArrayMap;
import app.loading.Ad;
import app.loading.AdError;
import app.loading.AdLoadError;

/**
 * The inline renderer of static ads: their HTML, with the measurement script put in, shows in a web
 * view inside the container.
 */
public final class StaticAdRenderer implements InlineRenderer {

    /** Installs the renderer for "static" ads in an inline renderer table. */
    static StaticAdRenderer install(ArrayMap renderers) {
        StaticAdRenderer renderer = new StaticAdRenderer();
        renderers.put("static", renderer);
        return renderer;
    }

    @Override
    public void render(Ad ad, ViewGroup container, ForwardingAdListener listener) {
        InlineAdPresenter presenter;
        try {
            HtmlAdWrapper html = new HtmlAdWrapper(ad, OmSdkScriptLoader.INSTANCE.invoke(), new ArrayList());
            presenter = new InlineAdPresenter(html, 0);
            presenter.show(container);
        } catch (RuntimeException e) {
            listener.onEvent(new AdLoadError(AdError.RENDERER_ERROR, "Error rendering static ad: " + e.getMessage(), e));
            return;
        }
        listener.onPresenterReady(presenter);
    }
}
