// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): an OpenRTB banner.
package activation.config;

public final class u_2 {
    public static final Object Companion = new Object();
    public final int w;
    public final int h;
    public final byte pos;
    public final byte[] battr;

    public u_2(int w, int h, byte pos, byte[] battr, Object format, int defaults) {
        this.w = w;
        this.h = h;
        this.pos = pos;
        this.battr = battr;
    }
}
