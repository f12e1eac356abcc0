package coroutine

import kotlin.coroutines.Continuation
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
