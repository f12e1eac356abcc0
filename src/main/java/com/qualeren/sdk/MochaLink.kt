package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A link the SDK hands out (products, brands, quick links, cash-back links): the url to open,
 * null when the source had none.
 */
@Keep
data class MochaLink(val url: String?)
