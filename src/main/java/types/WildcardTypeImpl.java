/*
 * A wildcard type holding one upper bound and at most one lower bound, both stored canonically;
 * giving a lower bound forces the upper bound to be Object.
 */
package types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import kotlin.jvm.internal.Intrinsics;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Accepts exactly one upper bound and at most one lower bound; for example, ? super
        // Integer is upper [Object] and lower [Integer], while ? extends Number is upper [Number]
        // and lower [].
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            // getClass() makes a null bound throw NullPointerException.
            lowerBounds[0].getClass();
            Types.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = Types.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            Types.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = Types.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        // A new one-element array is returned on each call.
        return new Type[]{this.upperBound};
    }

    @Override
    public final Type[] getLowerBounds() {
        // With no lower bound, the shared empty array is returned.
        return this.lowerBound != null ? new Type[]{this.lowerBound} : Types.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && com.squareup.moshi.Types.equals(this, (WildcardType) other);
    }

    @Override
    public final int hashCode() {
        // A missing lower bound contributes 1 instead of its hash plus 31.
        return (this.lowerBound != null ? this.lowerBound.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + Types.typeToString(this.lowerBound);
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + Types.typeToString(this.upperBound);
        }
    }
}
