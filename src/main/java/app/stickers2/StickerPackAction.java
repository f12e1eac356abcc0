/*
 * Combines three RxJava completion actions in one class and chooses between them by kind. Each
 * action reads its target and argument from fields set at construction. Kinds 0 and 1 act on the
 * sticker pack download service for one pack id, and any other kind counts down the shared
 * subscribers of a network monitor. The caller must pass a target and argument of the types that
 * kind casts to, or run throws ClassCastException.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicInteger;

import app.network2.NetworkMonitor;

public final class StickerPackAction implements Action {
    public final Object argument;
    public final Object target;
    public final int kind;

    public StickerPackAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // 0: forget a pending pack, 1: report a finished download, otherwise: release the network callback
        switch (kind) {
            case 0: {
                StickerPackDownloadService service = (StickerPackDownloadService) target;
                String packId = (String) argument;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(packId, "$packId");
                // Takes the id out of the service's pending ids; if the id is not there, nothing
                // is removed.
                service.getPendingIds().remove(packId);
                return;
            }
            case 1: {
                StickerPackDownloadService service = (StickerPackDownloadService) target;
                String packId = (String) argument;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(packId, "$packId");
                // The receiver is read before the Downloaded state is broadcast. Only when no
                // receiver is registered is the success string resource id pushed to the status
                // subject, where subscribers such as StickerDownloadObserver receive it.
                BroadcastReceiver receiver = StickerPackDownloadService.Companion.getReceiver();
                service.broadcastStatus(new Downloaded(packId));
                if (receiver == null) {
                    StickerPackDownloadService.Companion.getStatusSubject().onNext(Integer.valueOf(R.string.mocha_vibes_stickers_download_success));
                    return;
                }
                return;
            }
            default: {
                AtomicInteger subscribers = (AtomicInteger) target;
                Object trackable = argument;
                Intrinsics.checkNotNullParameter(subscribers, "$subscribers");
                Intrinsics.checkNotNullParameter(trackable, "$trackable");
                // The network callback is unregistered only when the last subscriber leaves. With
                // two subscribers, the first run drops the count to 1 and keeps the callback; the
                // second reaches 0 and unregisters it.
                if (subscribers.decrementAndGet() == 0) {
                    NetworkMonitor networkMonitor = (NetworkMonitor) trackable;
                    networkMonitor.getConnectivityManager().unregisterNetworkCallback(networkMonitor.getNetworkCallback());
                    return;
                }
                return;
            }
        }
    }
}
