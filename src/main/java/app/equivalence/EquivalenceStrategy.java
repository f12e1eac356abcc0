/*
 * Compares list items for DiffUtil in one of two modes chosen by kind. With kind 0, items count as
 * the same only when they are the same object, and contents are checked with null-safe equals.
 * Every other kind casts both items to String and uses equals for both checks, so a non-String
 * item throws ClassCastException.
 */
package app.equivalence;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class EquivalenceStrategy extends DiffUtil.ItemCallback {
    public final int kind;
    public EquivalenceStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual(obj, obj2);
            default:
                return Intrinsics.areEqual((String) obj, (String) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return obj == obj2;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                return Intrinsics.areEqual(str, str2);
        }
    }
}
