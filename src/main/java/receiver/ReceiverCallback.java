package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.links.AppLog;

import kotlin.jvm.functions.Function1;

import com.qualeren.sdk.internal.repository.qa.DebugDumpReceiver;

/**
 * The broadcast receiver that a class registers with itself as owner; kind says which owner it
 * serves. Kind 6: the sticker packs tab's "StickerPackDownloadService.status" broadcasts, whose
 * "progress" download state goes to the owner callback. Kind 8: the SDK's QA dump actions (quick links, brands, suggestions), answered by logging
 * what the DebugDumpReceiver holds.
 */
public final class ReceiverCallback extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public ReceiverCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 6: {
                @SuppressWarnings("unchecked")
                Function1<Object, Object> callback = (Function1<Object, Object>) owner;
                callback.invoke(intent.getSerializableExtra("progress"));
                break;
            }
            case 8: {
                DebugDumpReceiver dump = (DebugDumpReceiver) owner;
                String action = intent == null ? null : intent.getAction();
                AppLog.logger.debug("QA dump " + action + ": " + dump.entries);
                break;
            }
            default:
                throw new IllegalStateException("no receiver of kind " + kind);
        }
    }
}
