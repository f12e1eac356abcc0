package com.qualeren.sdk.ml.internal.framework.preferences

import android.content.Context

/**
 * Builds the ML SDK's preferences store (the model versions) over the private preferences of the
 * context that MochaMlSdk.initialize puts into [owner]'s primary slot.
 */
internal class PreferencesStoreFactory(
    private val owner: PreferencesModule,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> PreferencesStore {
    override fun invoke(): PreferencesStore =
        PreferencesStore((owner.primary as Context).getSharedPreferences("ml-preferences", Context.MODE_PRIVATE))
}
