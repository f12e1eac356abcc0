/*
 * An array type whose component may be generic; the component is canonicalized on construction and
 * compared through Moshi's Types.equals.
 */
package types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = Types.canonicalize(type);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any GenericArrayType can compare equal, not only this class, as Moshi's Types.equals
        // decides.
        return (obj instanceof GenericArrayType) && com.squareup.moshi.Types.equals(this, (GenericArrayType) obj);
    }

    @Override
    public final int hashCode() {
        // The component alone determines the hash.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.componentType) + "[]";
    }
}
