package descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType as a0_2

object ReturnTypeGetter : (Any?) -> a0_2 {
    override fun invoke(p1: Any?): a0_2 {
        // Throws if p1 is not a CallableDescriptor, or if returnType is null.
        return (p1 as kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor).returnType!!
    }
}
