package app.home;

/**
 * The home screen's configuration (ProviderFactory id 11, read through HomeSharedState.factory by
 * the home presenter and the banner model).
 */
public final class HomeViewModel implements HomeScreenConfig, HomeConfig {
}
