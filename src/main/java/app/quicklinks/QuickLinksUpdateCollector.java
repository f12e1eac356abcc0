/*
 * A coroutine step that copies each emitted list of quick-link items into a QuickLinksView's list.
 * QuickLinksView attaches it with onEach to the view model's state flow. For each emission, invoke
 * calls create to get a fresh copy that holds the value, then runs invokeSuspend on that copy,
 * which hands the list to the view's themeList.
 */
package app.quicklinks;



import kotlin.Unit;

import coroutine.SuspendLambdaImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.ResultKt;

public final class QuickLinksUpdateCollector extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public Object value;
    public final QuickLinksView view;

    public QuickLinksUpdateCollector(QuickLinksView quickLinksView, Continuation continuation) {
        super(2, continuation);
        this.view = quickLinksView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuickLinksUpdateCollector quickLinksUpdateCollector = new QuickLinksUpdateCollector(this.view, continuation);
        quickLinksUpdateCollector.value = obj;
        return quickLinksUpdateCollector;
    }

    @Override
    public final Object invoke(Object list, Object obj) {
        // A fresh instance for each emission keeps value from being shared between calls.
        QuickLinksUpdateCollector quickLinksUpdateCollector = (QuickLinksUpdateCollector) create((List) list, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        quickLinksUpdateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.value;
        QuickLinksView quickLinksView = this.view;
        app.util.QuickLinksView quickLinksListView = quickLinksView.themeList;
        // themeList is null after unbind, so an emission that arrives late is dropped instead of
        // reaching a list that was removed.
        if (quickLinksListView != null) {
            quickLinksListView.setItems(list);
        }
        return Unit.INSTANCE;
    }
}
