package ui;

import com.qualeren.sdk.Vibe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the current editor can take: primaryTypes are the MIME types it accepts as content
 * (inserted with commitContent), secondaryTypes the ones its app receives through ACTION_SEND.
 */
public final class VibeCapability {
    public final List<String> primaryTypes;
    public final List<String> secondaryTypes;

    public VibeCapability(List<String> primaryTypes, List<String> secondaryTypes) {
        Intrinsics.checkNotNullParameter(primaryTypes, "primaryTypes");
        Intrinsics.checkNotNullParameter(secondaryTypes, "secondaryTypes");
        this.primaryTypes = primaryTypes;
        this.secondaryTypes = secondaryTypes;
    }

    /** The first creative in the order of the given types, or null when none has one of them. */
    public static Vibe.Creative findCreative(List<String> types, List<Vibe.Creative> creatives) {
        for (String type : types) {
            for (Vibe.Creative creative : creatives) {
                if (type.equals(creative.getType())) {
                    return creative;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "VibeCapability(primaryTypes=" + primaryTypes + ", secondaryTypes=" + secondaryTypes + ")";
    }
}
