// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): a shown ad (AdController).
package d6;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class b_2 {
    public final CopyOnWriteArraySet c = new CopyOnWriteArraySet();
    public int volume;

    /** Destroys the ad. */
    public void e() {
        c.clear();
    }

    public void n(int volume) {
        this.volume = volume;
    }
}
