/*
 * Mutable holder for one Delegate reference, null until a caller assigns it.
 */
package app.rentato;

import delegates.Delegate;

public final class DelegateHolder {
    public Delegate delegate;
}
