/*
 * Saves three layout integers across a view state restore by writing them after the parent's saved
 * state in the parcel.
 */
package keyboard.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.SavedStateCreator;

public final class LayoutSavedState extends View.BaseSavedState {
    /**
     * The creator has to read the ints back in page, offset and count order to match
     * writeToParcel.
     */
    public static final Parcelable.Creator<LayoutSavedState> CREATOR = new SavedStateCreator(9);
    public int savedPage;
    public int savedOffset;
    public int savedCount;

    /**
     * This constructor reads none of the three ints, so they stay 0 until something sets them.
     */
    public LayoutSavedState(Parcel parcel) {
        super(parcel);
    }

    public LayoutSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // These are written after super, so the parent's state comes first in the parcel.
        parcel.writeInt(this.savedPage);
        parcel.writeInt(this.savedOffset);
        parcel.writeInt(this.savedCount);
    }
}
