package serialization

/** Builds the SDK's JSON client. */
typealias ClientBuilder = com.squareup.moshi.Moshi.Builder
