/*
 * Keeps the no-network and logging interceptors with the SDK config, and offers a static helper
 * that turns a set of item sources into the comma-separated code string.
 */
package mivilor;

import kotlin.collections.CollectionsKt;
import com.qualeren.sdk.MochaSdkConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import fj.ItemType;

import app.links.NetworkCheckInterceptor;

public final class MiviLorApiClientFactory {
    public final NetworkCheckInterceptor noNetworkInterceptor;
    public final logging.LoggingInterceptor loggingInterceptor;
    public final MochaSdkConfig monetizationConfig;

    public MiviLorApiClientFactory(NetworkCheckInterceptor noNetworkInterceptor, logging.LoggingInterceptor loggingInterceptor,
            MochaSdkConfig monetizationConfig) {
        this.noNetworkInterceptor = noNetworkInterceptor;
        this.loggingInterceptor = loggingInterceptor;
        this.monetizationConfig = monetizationConfig;
    }

    // Joins the API codes of the given sources with commas; sources without a code are skipped
    public static String encodeSources(Set sources) {
        ArrayList list = new ArrayList<>();
        Iterator iterator = sources.iterator();
        while (iterator.hasNext()) {
            String code;
            // Ordinals 0 and 8 yield no code, 1 to 7 map to short codes, and any higher ordinal
            // throws. Example: a set iterating ordinals 1, 0, 2 gives the list v, tw.
            switch (((ItemType) iterator.next()).ordinal()) {
                case 0:
                case 8:
                    code = null;
                    break;
                case 1:
                    code = "v";
                    break;
                case 2:
                    code = "tw";
                    break;
                case 3:
                    code = "t";
                    break;
                case 4:
                    code = "f";
                    break;
                case 5:
                    code = "i";
                    break;
                case 6:
                    code = "r";
                    break;
                case 7:
                    code = "k";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            if (code != null) {
                list.add(code);
            }
        }
        // A limit of -1 means no truncation, so the ellipsis text never appears. The example above
        // yields "v,tw", in the set's iteration order, which depends on the Set implementation.
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }
}
