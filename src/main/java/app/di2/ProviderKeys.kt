@file:JvmName("ProviderKeys")

package app.di2

import app.di3.ProviderFactory

// The fixed providers that the app and keyboard graphs share (see ProviderFactory for the ids).

@JvmField
val keyHash19: ProviderFactory = ProviderFactory(19)

@JvmField
val keyHash20: ProviderFactory = ProviderFactory(20)

@JvmField
val keyHash21: ProviderFactory = ProviderFactory(21)

@JvmField
val keyHash22: ProviderFactory = ProviderFactory(22)

@JvmField
val keyHash23: ProviderFactory = ProviderFactory(23)

@JvmField
val keyHash24: ProviderFactory = ProviderFactory(24)

@JvmField
val keyHash25: ProviderFactory = ProviderFactory(25)

@JvmField
val keyHash26: ProviderFactory = ProviderFactory(26)

