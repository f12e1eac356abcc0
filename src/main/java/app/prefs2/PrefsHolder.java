/*
 * Opens the "embedded_browser" SharedPreferences file once, in private mode (0), and keeps it for
 * callers.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {

	public final SharedPreferences prefs;

	public PrefsHolder(Context context) {
		prefs = context.getSharedPreferences("embedded_browser", 0);
	}
}
