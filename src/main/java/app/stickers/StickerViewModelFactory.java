package app.stickers;

import android.content.Context;

import androidx.lifecycle.o1_2;
import androidx.lifecycle.r1_2;

import app.model.ItemList;

import com.calsara.keyboard.CalsaraApplication;

/**
 * Always builds a StickerViewModel from the application context and the shared sticker event list.
 * The requested class is ignored.
 */
public final class StickerViewModelFactory implements r1_2 {
    public final Context appContext;
    public final ItemList stickerEvents;

    public StickerViewModelFactory(CalsaraApplication calsaraApplication, ItemList itemList) {
        bh.e_2.t(calsaraApplication, "context");
        bh.e_2.t(itemList, "stickerEvents");
        this.appContext = calsaraApplication;
        this.stickerEvents = itemList;
    }

    @Override
    public final o1_2 e(Class cls) {
        return new StickerViewModel(this.appContext, this.stickerEvents);
    }

    @Override
    public final o1_2 j(Class cls, f4.c_2 creationExtras) {
        // Creation extras are ignored. Both paths produce the same kind of model.
        return e(cls);
    }
}
