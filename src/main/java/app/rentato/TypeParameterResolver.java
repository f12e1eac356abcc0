/*
 * Contract that maps a Java type parameter model to its descriptor.
 */
package app.rentato;

import descriptors.TypeParamDescriptor;

import javamodel.JavaTypeParam;

public interface TypeParameterResolver {
    TypeParamDescriptor resolveTypeParameter(JavaTypeParam javaTypeParameter);
}
