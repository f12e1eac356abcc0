package ads.admob

/**
 * Where the AdMob native-ad request of AdLoaderManager stands.
 */
enum class AdState {
  INIT,
  LOADING,
  LOADED,
  FAILED,
}
