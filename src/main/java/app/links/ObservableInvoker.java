package app.links;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ObservableInvoker implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable observable) {
        // The result of ThemesPresenter.d must be an ObservableSource, or the cast fails.
        return (ObservableSource) ThemesPresenter.d.invoke(observable);
    }
}
