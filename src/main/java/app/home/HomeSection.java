/*
 * Three distinct HomeSection instances; HomePresenter sets all its section fields to the third.
 */
package app.home;

public final class HomeSection extends HomeSharedState {
    public static final HomeSection FIRST_SECTION = new HomeSection();
    public static final HomeSection SECOND_SECTION = new HomeSection();
    public static final HomeSection THIRD_SECTION = new HomeSection();
}
