/*
 * Adapts a Kotlin one-argument function to an RxJava Function so it can be used as a mapper in an
 * Rx chain. The kind fixed at construction selects a branch in apply. Kinds 0 to 9 require a
 * non-null delegate and input, invoke the delegate once, and cast its result to the type that
 * branch names. Every other kind passes both to MochaShopSdk.mapQuery. Both fields are final, so
 * an instance keeps one behavior for its whole life.
 */
package app.newsfeed;

import android.content.BroadcastReceiver;

import app.links.OptionalValue;
import app.theme.ResolvedTheme;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.shop.MochaShopSdk;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function {
    /**
     * Kinds 0 to 9 choose the result cast in apply; any other value, negatives included, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * Invoked once per apply call for kinds 0 to 9, and handed on unchanged in the default branch.
     */
    public final Function1 delegate;

    public MappingFunction(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object p0) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        // Several kinds share a result type: 0 and 2 both cast to List, and 5, 6, 7 and 9 all cast
        // to ObservableSource. A result of the wrong type throws ClassCastException at the cast,
        // while a null result passes through the cast.
        switch (kind) {
            case 0:
                // Both checks run before the delegate is called, so a null input throws here and
                // the delegate never receives it.
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (List) delegate.invoke(p0);
            case 1:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (OptionalValue) delegate.invoke(p0);
            case 2:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (List) delegate.invoke(p0);
            case 3:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ResolvedTheme) delegate.invoke(p0);
            case 4:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (CompletableSource) delegate.invoke(p0);
            case 5:
                BroadcastReceiver receiver = StickerPackDownloadService.Companion.getReceiver();
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 6:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 7:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 8:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (Unit) delegate.invoke(p0);
            case 9:
                Intrinsics.checkNotNullParameter(delegate, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            default:
                // Only this branch skips the null checks; the delegate and input go to
                // MochaShopSdk.mapQuery and its result is returned as is.
                return MochaShopSdk.mapQuery(delegate, p0);
        }
    }
}
