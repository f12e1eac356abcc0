/*
 * Models a property read through two receivers: both constructors pass their arguments to
 * PropertyBase, and getter, caller and invoke all share one GetterCaller created lazily by
 * LazyInitializer kind 0.
 */
package reflect.runtime

import dn.o0_2
import kotlin.jvm.internal.CallableReference
import um.u_2
import um.v_2

/** Property with two receivers whose getter is created on first use. */
open class PropertyReference : PropertyBase, v_2 {
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but every reader then
     * sees the first stored value.
     */
    private val getterDelegate by lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 0))
    private val setterDelegate by lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 1))

    /**
     * CallableReference.NO_RECEIVER means no receiver is bound, so callers supply receivers on
     * each call.
     */
    constructor(container: ModuleContainer, name: String, signature: String) : super(
        container,
        name,
        signature,
        CallableReference.NO_RECEIVER,
    )
    constructor(container: ModuleContainer, descriptor: o0_2) : super(container, descriptor)

    override val getter: u_2 get() = getterDelegate as GetterCaller
    override val caller: Caller get() = getterDelegate as GetterCaller

    override fun invoke(receiver: Any?, value: Any?): Any? =
        (getterDelegate as GetterCaller).call(receiver, value)
}
