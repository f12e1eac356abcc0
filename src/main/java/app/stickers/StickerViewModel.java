/*
 * The constructor adds a StickerEventCallback built with 0 to the shared sticker event list;
 * startLoading launches StickerPackLoader.load in a coroutine bound to this object's scope and
 * returns the launched handle; b() removes a callback built with 1 from that list.
 */
package app.stickers;

import android.content.Context;

import androidx.lifecycle.o1_2;

import app.links.CoroutineLaunchKt;
import app.model.ItemList;

import nm.k_2;

import scopes.ScopeProvider;

public final class StickerViewModel extends o1_2 {
    public final Context context;
    public boolean isActive;
    public k_2 scope;
    public final ItemList stickerEvents;

    public StickerViewModel(Context context, ItemList itemList) {
        bh.e_2.t(context, "context");
        bh.e_2.t(itemList, "stickerEvents");
        this.context = context;
        this.stickerEvents = itemList;
        // Registration happens once per instance, at construction.
        itemList.items.add(new StickerEventCallback(this, 0));
    }

    @Override
    public final void b() {
        StickerEventCallback stickerEventCallback = new StickerEventCallback(this, 1);
        ItemList itemList = this.stickerEvents;
        itemList.getClass();
        itemList.items.remove(stickerEventCallback);
    }

    public final gp.r1_2 startLoading() {
        return CoroutineLaunchKt.launch(ScopeProvider.of(this), null, (scope, completion) -> new StickerPackLoader(this).load((kotlin.coroutines.Continuation) completion), 3);
    }
}
