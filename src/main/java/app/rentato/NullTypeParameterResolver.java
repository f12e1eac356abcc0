/*
 * Type-parameter resolver that returns null for every input; INSTANCE and RESOLVER are separate
 * but identical objects.
 */
package app.rentato;

import activation.ui.NullChecks;

import descriptors.TypeParamDescriptor;

import javamodel.JavaTypeParam;

public final class NullTypeParameterResolver implements TypeParameterLookup, TypeParameterResolver {
    public static final NullTypeParameterResolver INSTANCE = new NullTypeParameterResolver();
    public static final NullTypeParameterResolver RESOLVER = new NullTypeParameterResolver();

    // Resolves no type parameter at all.
    @Override // app.rentato.TypeParameterResolver
    public TypeParamDescriptor resolveTypeParameter(JavaTypeParam javaTypeParameter) {
        // The argument must still be non-null even though the result ignores it.
        NullChecks.checkParameter(javaTypeParameter, "javaTypeParameter");
        return null;
    }
}
