/*
 * Marker subtype of javax.inject.Provider used by DoubleCheck and ProviderDelegate.
 */
package app.injection2;

public interface Provider2 extends javax.inject.Provider
{
}
