package app.banner

import app.home.HomeConfig
import app.theme.ThemeProvider
import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository

/**
 * Where the home screen's banners come from: the news feed and the keyboard's themes
 * (app.newsfeed.ServiceProvider index 1 builds it; BannerLoader reads it).
 */
class BannerModel(
    @JvmField val newsRepository: NewsRepository,
    @JvmField val themeRepository: ThemeProvider,
    @JvmField val homeConfig: HomeConfig,
) : content.HomeRepository

/** The banners' source under the name BannerLoader uses. */
typealias HomeRepository = BannerModel
