package app.newsfeed;

import android.content.BroadcastReceiver;

import app.links.OptionalValue;
import app.theme.ResolvedTheme;

import activation.ui.e_2;

import bm.y_2;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.shop.MochaShopSdk;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import nm.k_2;

/**
 * RxJava Function whose behaviour is fixed by kind: kinds 0 to 9 run the delegate on the input and
 * cast its result, any other kind goes to MochaShopSdk.mapQuery.
 */
public final class MappingFunction implements Function {
    public final int kind;
    public final k_2 delegate;

    public MappingFunction(int kind, k_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The casts check only the delegate's result type; a mismatch throws ClassCastException here,
     * inside the stream, rather than where the function is created.
     */
    @Override
    public final Object apply(Object p0) {
        int kind = this.kind;
        k_2 delegate = this.delegate;
        switch (kind) {
            // Kinds 0 and 2 cast identically, as do 6, 7 and 9; only the kind number tells them
            // apart.
            case 0:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (List) delegate.invoke(p0);
            case 1:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (OptionalValue) delegate.invoke(p0);
            case 2:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (List) delegate.invoke(p0);
            case 3:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (ResolvedTheme) delegate.invoke(p0);
            case 4:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (CompletableSource) delegate.invoke(p0);
            case 5:
                BroadcastReceiver receiver = StickerPackDownloadService.receiver;
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 6:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 7:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            case 8:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (y_2) delegate.invoke(p0);
            case 9:
                e_2.t(delegate, "$tmp0");
                e_2.t(p0, "p0");
                return (ObservableSource) delegate.invoke(p0);
            // Covers kind 10 and above and negative kinds; this path makes no e_2.t calls.
            default:
                return MochaShopSdk.mapQuery(delegate, p0);
        }
    }
}
