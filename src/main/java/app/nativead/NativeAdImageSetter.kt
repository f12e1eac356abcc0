package app.nativead

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAd
import java.util.UUID

/**
 * Loads the native ad image as a drawable. For android.resource uris the request also gets the
 * context theme and a signature built from the app version and the night mode.
 */
class NativeAdImageSetter(private val image: NativeAd.Image) :
  ((RequestManager) -> Any) {
  /**
   * For android.resource uris the signature changes with the app version and night mode, so a
   * cached drawable is not reused after either changes.
   */
  override fun invoke(requestManager: RequestManager): Any {

    val imageUri = image.uri
    val drawableRequest = requestManager.`as`(Drawable::class.java)
    var requestBuilder = drawableRequest.D(imageUri) as RequestBuilder<Drawable>

    // Resource uris depend on the theme, the installed version and the night mode
    if (imageUri != null && "android.resource" == imageUri.scheme) {
      val context = drawableRequest.context
      val themedRequest = requestBuilder.theme(context.theme) as RequestBuilder<Drawable>

      // Key that only changes with the package version, cached per package name
      val packageName = context.packageName
      var versionKey = c7.b_2.a[packageName] as k6.j_2?
      if (versionKey == null) {
        val packageInfo: PackageInfo? =
            try {
              context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
              null
            }
        // If the package info can't be read, a random UUID is used, so the key matches no
        // installed version. For example, versionCode 42 gives "42".
        val version = packageInfo?.versionCode?.toString() ?: UUID.randomUUID().toString()
        val newKey = c7.d_2(version)
        // If another thread stored a key first, that key wins, so every request for this package
        // uses the same one.
        versionKey = c7.b_2.a.putIfAbsent(packageName, newKey) as k6.j_2? ?: newKey
      }
      // Switching dark mode changes this value and so the signature.
      val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
      requestBuilder =
          themedRequest.signature(c7.a_2(nightMode, versionKey)) as RequestBuilder<Drawable>
    }
    return requestBuilder
  }
}
