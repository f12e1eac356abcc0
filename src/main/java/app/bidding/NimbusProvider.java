/*
 * Keeps one shared NimbusClient, created on class load and replaceable through the public static
 * field.
 */
package app.bidding;

public abstract class NimbusProvider {
    public static NimbusClient instance = new NimbusClient();
}
