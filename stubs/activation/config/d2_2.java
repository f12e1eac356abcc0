// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): an OpenRTB video object.
package activation.config;

public final class d2_2 {
    public static final Object Companion = new Object();
    public float a;
    public Object b;
    public Object l;
    public Object r;
    public Object t;
    public Object u;
    public int c;
    public int d;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public byte[] e;
    public byte[] s;
    public java.util.Map v;
}
