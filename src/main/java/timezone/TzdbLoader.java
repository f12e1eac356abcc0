/*
 * Loads ThreeTenBP time zone rules from a TZDB.dat file in the Android app's assets. When
 * ThreeTenBP asks for its providers, the file is parsed into a TzdbZoneRulesProvider and
 * registered.
 */
package timezone;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbLoader extends ZoneRulesInitializer
{
    public final Context context;

    public final String assetPath;

    public TzdbLoader(Context context)
    {
        this.context = context;
        this.assetPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    protected final void initializeProviders()
    {
        String path = assetPath;
        InputStream is = null;
        TzdbZoneRulesProvider tzs;
        try
        {
            is = context.getAssets().open(path);
            tzs = new TzdbZoneRulesProvider(is);
        }
        catch (IOException ex)
        {
            throw new IllegalStateException(path + " missing from assets", ex);
        }
        finally
        {
            // The stream is closed on every path. A failure to close is swallowed so it cannot
            // replace the result or the original exception.
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException ex)
            {
                // ignore
            }
        }
        ZoneRulesProvider.registerProvider(tzs);
    }
}
