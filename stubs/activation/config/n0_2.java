// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the ad sizes a banner request asks for.
package activation.config;

public final class n0_2 {
    public static final n0_2 c = new n0_2(320, 480);
    public static final n0_2 d = new n0_2(320, 50);
    public static final n0_2 e = new n0_2(300, 250);
    public final int a;
    public final int b;

    private n0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
