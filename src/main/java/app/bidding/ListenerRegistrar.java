/*
 * b() adds the single OmidResponseListener to the shared ListenerRegistry set.
 */
package app.bidding;

public final class ListenerRegistrar implements a6.a_2 {

    @Override
    public void b() {
        ListenerRegistry.listeners.add(
                OmidResponseListener.INSTANCE
        );
    }

}
