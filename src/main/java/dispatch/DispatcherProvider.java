/*
 * Factory with one static instance per kind; each instance pulls a qualified Executor from a
 * container and wraps it in a u0_2. b is the method the f_2 interface declares, and it forwards to
 * createDispatcher, which picks the qualifier from kind.
 */
package dispatch;

import activation.ui.e_2;

import coroutine.support.u0_2;

import java.util.concurrent.Executor;

import ld.a_2;
import ld.b_2;
import ld.c_2;
import ld.d_2;

import md.f_2;
import md.v_2;

import n.g4_2;

/**
 * Provides CoroutineDispatchers from the DI module.
 */
public final class DispatcherProvider implements f_2 {
    public static final DispatcherProvider Main;
    public static final DispatcherProvider Default;
    public static final DispatcherProvider Io;
    public static final DispatcherProvider Unconfined;
    public final int kind;

    public DispatcherProvider(final int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 asks for the Executor qualified by a_2, kind 1 for c_2 and kind 2 for b_2; kind 3 and
     * any other value fall through to d_2. The lookup runs on every call, and each call builds a
     * new wrapper.
     */
    public final u0_2 createDispatcher(final g4_2 container) {
        switch (this.kind) {
            case 0: {
                Object value = container.b(new v_2(a_2.class, Executor.class));
                e_2.s(value, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                final Executor executor = (Executor) value;
                return new u0_2(executor);
            }
            case 1: {
                Object value2 = container.b(new v_2(c_2.class, Executor.class));
                e_2.s(value2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                final Executor executor2 = (Executor) value2;
                return new u0_2(executor2);
            }
            case 2: {
                Object value3 = container.b(new v_2(b_2.class, Executor.class));
                e_2.s(value3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                final Executor executor3 = (Executor) value3;
                return new u0_2(executor3);
            }
            default: {
                Object value4 = container.b(new v_2(d_2.class, Executor.class));
                e_2.s(value4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                final Executor executor4 = (Executor) value4;
                return new u0_2(executor4);
            }
        }
    }

    @Override
    public final Object b(final g4_2 container) {
        // All four cases make the same call; kind only matters inside createDispatcher.
        switch (this.kind) {
            case 0: {
                return this.createDispatcher(container);
            }
            case 1: {
                return this.createDispatcher(container);
            }
            case 2: {
                return this.createDispatcher(container);
            }
            default: {
                return this.createDispatcher(container);
            }
        }
    }

    static {
        // Io is kind 0, Default kind 1, Main kind 2 and Unconfined kind 3, so each uses the
        // qualifier chosen above for its kind.
        Io = new DispatcherProvider(0);
        Default = new DispatcherProvider(1);
        Main = new DispatcherProvider(2);
        Unconfined = new DispatcherProvider(3);
    }
}
