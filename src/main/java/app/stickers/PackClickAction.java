package app.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click on a pack row: hands the pack to the adapter's opener. */
public final class PackClickAction implements Function0<Unit> {
    private final StickerAdapter adapter;
    private final StickerPack pack;

    public PackClickAction(StickerAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public Unit invoke() {
        adapter.owner.invoke(pack);
        return Unit.INSTANCE;
    }
}
