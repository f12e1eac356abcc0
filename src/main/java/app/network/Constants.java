/*
 * Holds a single shared ValueSupplier, created once with a fixed argument.
 */
package app.network;

import providers.ValueSupplier;

public abstract class Constants {
    public static final ValueSupplier config = new ValueSupplier(23);
}
