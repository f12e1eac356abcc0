/*
 * Receives parsed ads; BidCallback passes it to NimbusClient.reportResponse with each NimbusAd.
 */
package app.bidding;

public interface ResponseHandler {

    void onNimbusResponse(final NimbusAd nimbusResponse);

}
