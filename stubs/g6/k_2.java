// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): a response to a request (NimbusResponse).
package g6;

public final class k_2 {
    public final c6.c_2 a;

    public k_2(c6.c_2 bid) {
        this.a = bid;
    }

    /** The winning bid. */
    public c6.c_2 getBidData() {
        return a;
    }
}
