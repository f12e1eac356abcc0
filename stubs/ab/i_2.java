// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): an OpenRTB ad format (width by height).
package ab;

public final class i_2 {
    public final int w;
    public final int h;

    public i_2(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
