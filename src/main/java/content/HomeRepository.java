package content;

/** The home screen's content source, as HomePresenter takes it (app.banner.BannerModel). */
public interface HomeRepository {
}
