package app.home;

/** The home screen's presenter, as HomeFragment holds it (HomePresenter). */
public interface HomeContract {
}
