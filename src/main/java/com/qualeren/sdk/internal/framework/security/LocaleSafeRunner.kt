/*
 * Runs one of two actions, chosen by method: mode 0 generates the signer's key pair, and any other
 * mode reports a failed key pair as a MochaSdkException. On API 23 and lower, both paths change
 * the JVM default locale, so the key pair is made under Locale.US and the default locale is set
 * back afterwards.
 */
package com.qualeren.sdk.internal.framework.security

import android.os.Build
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.assertNotOnMainThread
import com.qualeren.sdk.internal.defaultLocale
import java.util.Locale
import app.links.Logger

// Key pair generation runs with Locale.US as default locale on API 23 and lower.
internal class LocaleSafeRunner(
    private val signer: RsaKeystoreSigner,
    private val method: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?) {
        when (method) {
            0 -> {
                // Precondition: in mode 0 the argument is the non-null Locale to restore once the
                // key pair is generated.
                arg as Locale?
                assertNotOnMainThread()
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Locale.setDefault(Locale.US)
                }

                signer.generateKeyPair2()

                arg!!
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Locale.setDefault(arg)
                }
            }
            else -> {
                arg as Throwable?
                Logger.reportThrowable(
                    MochaSdkException(
                        "Unable to create keyPair for RsaMessageSigner",
                        arg,
                    ),
                )

                // This error path restores defaultLocale() rather than a locale passed in, because
                // here the argument is the throwable.
                val defaultLocale = defaultLocale()
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Locale.setDefault(defaultLocale)
                }
            }
        }
    }
}
