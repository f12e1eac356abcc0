package app.home;

/** The home screen's configuration, as the banner model takes it (the same binding as HomeScreenConfig). */
public interface HomeConfig {
}
