/*
 * Holds one lazily built ClipboardRepositoryImpl: DoubleCheck creates it on the first get and
 * returns that instance afterwards, and clipboardService is the same provider under a second name.
 */
package components

import com.qualeren.sdk.clipboard.ClipboardRepository
import com.qualeren.sdk.clipboard.ClipboardRepositoryImpl
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The clipboard component: one clipboard repository for the process. */
class ClipboardComponent(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val clipboardProvider: Provider<ClipboardRepository> = DoubleCheck.provider(Provider { ClipboardRepositoryImpl() })
    @JvmField
    val clipboardService: Provider<ClipboardRepository> = clipboardProvider
}
