package app.search;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The search coroutine that onSearchTextChanged launches in the presenter's scope: it runs
 * loadResults for one query (LoadResultsCoroutine.kt). The completion argument is unused; the
 * launch hands in its own continuation.
 */
public final class LoadResultsCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final SearchPanelPresenter presenter;
    public final CharSequence query;

    public LoadResultsCoroutine(SearchPanelPresenter presenter, CharSequence query, Continuation<?> completion) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return LoadResultsCoroutineKt.loadResults(presenter, query, continuation);
    }
}
