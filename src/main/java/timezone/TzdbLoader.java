package timezone;

import android.content.Context;

import ar.d_2;
import ar.k_2;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbLoader extends k_2
{
    public final Context context;

    public final String assetPath;

    public TzdbLoader(Context context)
    {
        this.context = context;
        // Path inside the app's assets, opened through AssetManager rather than the file system.
        this.assetPath = "org/threeten/bp/TZDB.dat";
    }

    @Override
    public final void a()
    {
        String path = assetPath;
        InputStream is = null;
        d_2 tzs;
        try
        {
            is = context.getAssets().open(path);
            tzs = new d_2(is);
        }
        catch (IOException ex)
        {
            // A missing or unreadable asset becomes an unchecked failure, because loading cannot
            // go on without it.
            throw new IllegalStateException(path + " missing from assets", ex);
        }
        finally
        {
            // Close errors are swallowed so they cannot hide the result or the exception above.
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
        // Runs only after the stream is closed. tzs is always set here because the catch always
        // throws.
        d_2.c(tzs);
    }
}
