package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.links.CoroutineLaunchKt;
import app.model.ItemList;

import kotlin.jvm.functions.Function1;

import scopes.ScopeProvider;

public final class StickerViewModel extends ViewModel {
    public final Context context;
    public boolean isActive;
    public Function1 scope;
    public final ItemList stickerEvents;

    public StickerViewModel(Context context, ItemList itemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "stickerEvents");
        this.context = context;
        this.stickerEvents = itemList;
        // Registers a callback on the shared event list as soon as the model exists.
        itemList.items.add(new StickerEventCallback(this, 0));
    }

    @Override
    public final void onCleared() {
        StickerEventCallback stickerEventCallback = new StickerEventCallback(this, 1);
        ItemList itemList = this.stickerEvents;
        itemList.getClass();
        // Removal goes by equals. A fresh callback for this model has to compare equal to the one
        // added in the constructor.
        itemList.items.remove(stickerEventCallback);
    }

    public final kotlinx.coroutines.Job startLoading() {
        // Starts StickerPackLoader in the scope obtained for this model and returns what launch
        // returns.
        return CoroutineLaunchKt.launch(ScopeProvider.of(this), null, new StickerPackLoader(this, null), 3);
    }
}
