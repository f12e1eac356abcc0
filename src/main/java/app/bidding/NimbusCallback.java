/*
 * Combines both callback types, because BidCallback casts its ResponseHandler to z5.h_2 for
 * errors.
 */
package app.bidding;

public interface NimbusCallback extends ResponseHandler, z5.h_2 {
}
