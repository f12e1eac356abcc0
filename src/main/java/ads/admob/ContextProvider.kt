package ads.admob

/**
 * Gives the ad loader the context its requests are made with.
 */
interface ContextProvider
