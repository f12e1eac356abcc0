package app.stickers2;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipDescription;
import android.content.Context;
import android.view.inputmethod.EditorInfo;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.inputmethod.EditorInfoCompat;

import ui.VibesCapabilityResolver;

public final class StickerMimeTypeFilter extends VibesCapabilityResolver {
    @Override
    public final ArrayList getSupportedMimeTypes(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        // An editor that declares no content types gives an empty array here, so neither branch
        // keeps anything and the result is empty.
        String[] acceptedTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);
        Iterable iterable = (Iterable) this.mimeTypes;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            String str = (String) next;
            // image/webp is kept when the editor accepts image/webp.wasticker
            if (Intrinsics.areEqual(str, "image/webp") && ArraysKt.contains(acceptedTypes, "image/webp.wasticker")) {
                arrayList.add(next);
            } else {
                int length = acceptedTypes.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    } else if (ClipDescription.compareMimeTypes(str, acceptedTypes[i])) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i >= 0) {
                    arrayList.add(next);
                }
            }
        }
        return arrayList;
    }

    public StickerMimeTypeFilter(Context context, List list) {
        super(context, list);
    }
}
