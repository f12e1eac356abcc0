/*
 * Extensions on Context, readers, URLs and numbers for input-method settings, connectivity,
 * theming, orientation and whole-stream reads. Each function stands alone, with no shared state
 * and no call order.
 */
@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.di2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.aitype.android.theme.twcolorsoundskeyboard.R
import java.io.BufferedReader
import java.io.Reader
import java.net.URL

fun BufferedReader.forEachLine(action: (String) -> Unit) {
    // use closes the reader after the last line, or when action throws.
    use { reader ->
        val iterator = reader.lineSequence().iterator()
        while (iterator.hasNext()) {
            val line = iterator.next()
            action.invoke(line)
        }
    }
}

fun Context.getDefaultInputMethodId(): String? {
    val it = Settings.Secure.getString(contentResolver, "default_input_method")
    // Keeps the text before the first slash, e.g. "pkg/.Svc" gives "pkg"; an unset setting gives
    // null.
    return if (it != null) it.split("/").first() as String else null
}

fun Context.getEnabledInputMethodIds(): ArrayList<String> {
    val enabledInputMethodList = (getSystemService("input_method") as InputMethodManager).enabledInputMethodList
    // Entries with a null id are dropped.
    return enabledInputMethodList.mapNotNullTo(ArrayList()) { info -> info.id }
}

fun Context.hasInternetCapability(): Boolean {
    val connectivityManager = androidx.core.content.ContextCompat.getSystemService(this, ConnectivityManager::class.java)
    val networkCapabilities: NetworkCapabilities? = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    // False when there is no connectivity manager or the active network has no capabilities.
    return networkCapabilities?.hasCapability(12) ?: false
}

fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(ContextThemeWrapper(this, R.style.MochaTheme))
}

fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == 1
}

fun URL.readBytes(): ByteArray {
    return openStream().use { stream ->
        stream.readBytes()
    }
}

fun Reader.readText(): String {
    val writer = java.io.StringWriter()
    val buffer = CharArray(8192)
    // read returns -1 at end of stream, which ends the loop; the reader is not closed here.
    var nRead = read(buffer)
    while (nRead >= 0) {
        writer.write(buffer, 0, nRead)
        nRead = read(buffer)
    }
    return writer.toString()
}

fun Context.resolveThemeAttribute(attr: Int, themeId: Int, resolveRefs: Boolean): Int {
    val outValue = TypedValue()
    // With resolveRefs false, data may hold a reference rather than the final value.
    if (!ContextThemeWrapper(this, themeId).getTheme().resolveAttribute(attr, outValue, resolveRefs)) {
        throw IllegalStateException("Unable to find attr in theme")
    } else {
        return outValue.data
    }
}

fun Float.roundToIntValue(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Halves round up, e.g. 2.5f gives 3 and -2.5f gives -2; values outside the Int range clamp to
    // its bounds.
    return Math.round(this)
}

fun Double.roundToLongValue(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}
