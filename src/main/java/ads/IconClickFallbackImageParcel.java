/*
 * Concrete Parcelable form of the fallback image: the constructor passes every value up unchanged,
 * and writeToParcel flattens them in a fixed order that whatever reads the parcel must follow.
 */
package ads;

import android.os.Parcel;

import parcels.ParcelableCreator;

public final class IconClickFallbackImageParcel extends IconClickFallbackImage {

    public IconClickFallbackImageParcel(
            int width,
            int height,
            String altText,
            String creativeType,
            String staticResourceUri) {
        super(width, height, altText, creativeType, staticResourceUri);
    }

    /**
     * Creator for this parcelable.
     */
    public static final Creator<IconClickFallbackImageParcel> CREATOR = new ParcelableCreator(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: width 320, height 50, null altText, creativeType "image/png" and null
        // staticResourceUri write the ints 320, 50, 1 and 0, then the string, then 1.
        dest.writeInt(width);
        dest.writeInt(height);
        // Each nullable string is preceded by a flag: 1 for null, 0 for present.
        if (altText == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(altText);
        }
        if (creativeType == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(creativeType);
        }
        if (staticResourceUri == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(staticResourceUri);
        }
    }
}
