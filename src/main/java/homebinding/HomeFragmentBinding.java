package homebinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Binding of layout main_app_home_fragment (root tag "layout/main_app_home_fragment_0"), built by the data-binding
 * mapper of its module: the home tab's links to themes, wallpapers, stickers, shop and news. The layout has no variables.
 */
public final class HomeFragmentBinding extends ViewDataBinding {
    public final TextView homeThemes;
    public final TextView homeWallpapers;
    public final TextView homeStickers;
    public final TextView homeShop;
    public final TextView homeNews;

    public HomeFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.homeThemes = root.findViewById(R.id.home_themes);
        this.homeWallpapers = root.findViewById(R.id.home_wallpapers);
        this.homeStickers = root.findViewById(R.id.home_stickers);
        this.homeShop = root.findViewById(R.id.home_shop);
        this.homeNews = root.findViewById(R.id.home_news);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
