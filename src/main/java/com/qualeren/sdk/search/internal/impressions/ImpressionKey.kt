package com.qualeren.sdk.search.internal.impressions

/** A key under which SearchImpressions keeps the items seen. */
interface ImpressionKey
