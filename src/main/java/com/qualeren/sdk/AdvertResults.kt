package com.qualeren.sdk

/** The adverts whose triggers currently match, as the SDK publishes them (empty after a failed load). */
data class AdvertResults(val adverts: List<Advert>)
