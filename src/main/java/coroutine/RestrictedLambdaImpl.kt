// RestrictedContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as ContinuationLambda
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class of restricted suspending lambdas with a fixed [arity].
 */
public abstract class RestrictedLambdaImpl(
    arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationLambda(completion), FunctionBase<Any?> {

    /**
     * Exposed through FunctionBase.
     */
    override val arity: Int = arity

    /**
     * An unbound lambda prints its signature via Reflection. A bound one uses the continuation's
     * own description.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // not yet bound to a completion
        else
            super.toString()
}
