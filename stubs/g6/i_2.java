// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): an ad request (NimbusRequest) over its OpenRTB body.
package g6;

import activation.config.w0_2;

public final class i_2 {
    /** The ad formats of the first impression (banner). */
    public static final byte[] i = new byte[]{2, 3, 5, 6};
    /** The video protocols. */
    public static final byte[] j = new byte[]{2, 3, 5, 6};

    /** The placement name. */
    public final String a;
    public final Body b = new Body();
    public ab.i_2[] c;
    /** The position. */
    public String e;
    public int f;

    public i_2(String position) {
        this.a = position;
        this.e = position;
    }

    /** Applies the pending interceptors (none in the stand-in). */
    public final void a() {
    }

    public static final class Body {
        public final w0_2[] a = new w0_2[]{new w0_2()};
    }
}
