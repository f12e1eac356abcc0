/*
 * Performs the insertion of an already downloaded vibe each time the Completable is subscribed. It
 * bumps the session counter for the vibe type, hands the Uri and the item's format to the
 * insertion handler, and for GIFs also launches a share coroutine. The handler, type, capability,
 * item and Uri are fixed at construction. The flag given to the handler is true only when the
 * item's format type is one of the capability's primary types.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.qualeren.sdk.Vibe;

import app.keyboard.session.KeyboardSessionAnalytics;
import app.links.CoroutineLaunchKt;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import ui.VibeCapability;

public final class InsertVibeOnSubscribe implements CompletableOnSubscribe {
    public final VibeInsertionHandler sendVibe;
    public final Vibe.Type vibeType;
    public final VibeCapability capability;
    public final VibeItem vibe;
    public final Uri uri;

    public InsertVibeOnSubscribe(
        VibeInsertionHandler vibeInsertionHandler,
        Vibe.Type type,
        VibeCapability vibeCapability,
        VibeItem vibeItem,
        Uri uri
    ) {
        this.sendVibe = vibeInsertionHandler;
        this.vibeType = type;
        this.capability = vibeCapability;
        this.vibe = vibeItem;
        this.uri = uri;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        VibeInsertionHandler handler = this.sendVibe;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Vibe.Type insertType = this.vibeType;
        Intrinsics.checkNotNullParameter(insertType, "$vibeType");
        VibeCapability capability = this.capability;
        Intrinsics.checkNotNullParameter(capability, "$capability");
        VibeItem insertVibe = this.vibe;
        Intrinsics.checkNotNullParameter(insertVibe, "$vibe");
        Uri insertUri = this.uri;
        Intrinsics.checkNotNullParameter(insertUri, "$uri");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // The type switch is inside the try as well, so any exception reaches the emitter as
        // onError instead of escaping subscribe.
        try {
            KeyboardSessionAnalytics analytics = (KeyboardSessionAnalytics) handler.keyboardAnalytics;
            String countKey;
            switch (insertType) {
                case STICKER:
                    countKey = "sticker_inserted_count";
                    break;
                case GIF:
                    countKey = "gifs_inserted_count";
                    break;
                case WALLPAPER:
                    countKey = "wallpaper_inserted_count";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            analytics.recordEvent(countKey);
            Vibe.Creative insertFormat = insertVibe.getFormat();
            Intrinsics.checkNotNullParameter(insertFormat, "format");
            // E.g. a creative of type image/gif with image/gif among the primary types gives true;
            // one chosen only through the secondary types in buildSuggestions gives false.
            boolean useCommit = capability.primaryTypes.contains(insertFormat.getType());
            Vibe.Creative shareFormat = insertVibe.getFormat();
            VibeInsertionHandler.handleInsertion(handler, useCommit, insertUri, shareFormat);
            // The share coroutine is launched on the handler's main scope and not awaited, so the
            // Completable completes without waiting for it.
            if (insertVibe.getVibe().getType().isGif()) {
                GifShareCoroutine shareRef = new GifShareCoroutine(insertVibe);
                CoroutineLaunchKt.launch(handler.mainScope, null, shareRef, 3);
            }
            emitter.onComplete();
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }
}
