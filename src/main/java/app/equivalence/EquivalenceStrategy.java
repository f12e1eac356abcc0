package app.equivalence;

import activation.ui.e_2;

import q4.w_2;

/**
 * With kind 0, any objects are compared. Any other kind casts both arguments to String and throws
 * on other types.
 */
public final class EquivalenceStrategy extends w_2 {
    public final int kind;
    public EquivalenceStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return e_2.j(obj, obj2);
            default:
                return e_2.j((String) obj, (String) obj2);
        }
    }

    @Override
    public final boolean d(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses identity here, unlike in b.
                return obj == obj2;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                return e_2.j(str, str2);
        }
    }
}
