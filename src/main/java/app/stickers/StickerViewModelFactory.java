/*
 * Builds StickerViewModel objects from the context and sticker event list given at construction;
 * both create overloads ignore the requested class and any extras, so every call returns a
 * StickerViewModel.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.model.ItemList;

public final class StickerViewModelFactory implements ViewModelProvider.Factory {
    public final Context appContext;
    public final ItemList stickerEvents;

    public StickerViewModelFactory(Context calsaraApplication, ItemList itemList) {
        Intrinsics.checkNotNullParameter(calsaraApplication, "context");
        Intrinsics.checkNotNullParameter(itemList, "stickerEvents");
        this.appContext = calsaraApplication;
        this.stickerEvents = itemList;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Returns a new instance on each call, because the factory keeps no cache.
        return new StickerViewModel(this.appContext, this.stickerEvents);
    }

    public final ViewModel create(Class cls, Object creationExtras) {
        return create(cls);
    }
}
