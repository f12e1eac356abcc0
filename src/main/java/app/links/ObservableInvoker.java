package app.links;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ObservableInvoker implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable observable) {
        // Repeated states are dropped, so observers hear only real changes.
        return observable.distinctUntilChanged();
    }
}
