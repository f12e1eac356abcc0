// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the winning bid of a response.
package c6;

public final class c_2 {
    public String l;
    public String m;
    /** The ad's height and width in dp. */
    public int h;
    public int i;

    /** The network that won (l). */
    public String getNetwork() {
        return l;
    }

    /** The ad's content type (m). */
    public String getAdContentType() {
        return m;
    }
}
