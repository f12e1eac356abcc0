package app.home;

/** The home screen's configuration, as HomePresenter takes it. */
public interface HomeScreenConfig {
}
