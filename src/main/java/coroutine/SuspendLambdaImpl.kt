// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class of suspending lambdas with a fixed [arity].
 */
public abstract class SuspendLambdaImpl(
    arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion), FunctionBase<Any?> {

    /**
     * Exposed through FunctionBase, fixed at construction.
     */
    override val arity: Int = arity

    /**
     * With no completion, it renders as a lambda signature. Otherwise it defers to
     * ContinuationImpl.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // not yet bound to a completion
        else
            super.toString()
}
