// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the SDK's pending request interceptors.
package z5;

import java.util.ArrayList;

public final class j_2 {
    public static final ArrayList a = new ArrayList();
}
