/*
 * A generic type instance such as List<String>: raw type, optional owner and type arguments, all
 * canonicalized at construction and compared through Moshi's Types.equals.
 */
package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // For a Class raw type, an owner is required exactly when the class has an enclosing
        // class, and the owner must match it; for example, Map.Entry needs owner Map, while String
        // must have none.
        if (rawType instanceof Class) {
            Class rawTypeAsClass = (Class) rawType;
            Class enclosingClass = rawTypeAsClass.getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || com.squareup.moshi.Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : Types.canonicalize(ownerType);
        this.rawType = Types.canonicalize(rawType);
        // The argument array is cloned, so later changes to the caller's array cannot alter this
        // type.
        this.typeArguments = (Type[]) typeArguments.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            // getClass() throws NullPointerException on a null argument before any other check
            // runs.
            this.typeArguments[t].getClass();
            Types.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = Types.canonicalize(this.typeArguments[t]);
        }
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ParameterizedType) && com.squareup.moshi.Types.equals(this, (ParameterizedType) other);
    }

    @Override
    public final int hashCode() {
        // Combines raw type, arguments and owner with XOR; a missing owner adds 0.
        return (this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments)) ^ (this.ownerType != null ? this.ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Reserves about 30 characters per name, for example 90 for a raw type with two arguments.
        StringBuilder stringBuilder = new StringBuilder((this.typeArguments.length + 1) * 30);
        stringBuilder.append(Types.typeToString(this.rawType));
        // With no arguments the result is just the raw type, with no angle brackets.
        if (this.typeArguments.length == 0) {
            return stringBuilder.toString();
        }
        stringBuilder.append("<").append(Types.typeToString(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            stringBuilder.append(", ").append(Types.typeToString(this.typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
