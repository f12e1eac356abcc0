package app.home;

/**
 * Where the home screen's rows lead: the main app's screen navigator (com.bumptech.glide.g_2) for
 * the themes, wallpapers and stickers rows, and the link opener with the shop and news links for
 * the other two. MemberInjector builds one for each HomeFragment.
 */
public final class HomeNavigator {
    public Object router;
    public Object linkOpener;
    public Object shopUrl;
    public Object newsUrl;
}
