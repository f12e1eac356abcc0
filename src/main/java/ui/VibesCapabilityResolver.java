package ui;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides how a vibe reaches the current editor, from the MIME types the panel offers (mimeTypes,
 * in order of preference): committed as content when the editor accepts the type, otherwise
 * shared with ACTION_SEND to the editor's app when that app receives it.
 */
public class VibesCapabilityResolver {
    public final Context context;
    public final List<String> mimeTypes;

    public VibesCapabilityResolver(Context context, List<String> mimeTypes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mimeTypes, "mimeTypes");
        this.context = context;
        this.mimeTypes = mimeTypes;
    }

    /** The offered types that the editor accepts as content, in offered order. */
    public List<String> getSupportedMimeTypes(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        String[] accepted = EditorInfoCompat.getContentMimeTypes(editorInfo);
        ArrayList<String> supported = new ArrayList<>();
        for (String type : mimeTypes) {
            for (String acceptedType : accepted) {
                if (ClipDescription.compareMimeTypes(type, acceptedType)) {
                    supported.add(type);
                    break;
                }
            }
        }
        return supported;
    }

    /** The offered types that the editor's app receives through ACTION_SEND. */
    public List<String> getShareableMimeTypes(EditorInfo editorInfo) {
        ArrayList<String> shareable = new ArrayList<>();
        if (editorInfo.packageName == null) {
            return shareable;
        }
        for (String type : mimeTypes) {
            Intent send = new Intent(Intent.ACTION_SEND).setType(type).setPackage(editorInfo.packageName);
            if (!context.getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
                shareable.add(type);
            }
        }
        return shareable;
    }

    /** Null when the editor can take the vibe neither way. */
    public VibeCapability resolve(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return null;
        }
        List<String> supported = getSupportedMimeTypes(editorInfo);
        List<String> shareable = getShareableMimeTypes(editorInfo);
        if (supported.isEmpty() && shareable.isEmpty()) {
            return null;
        }
        return new VibeCapability(supported, shareable);
    }
}
