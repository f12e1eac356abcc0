package homebinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout main_app_home_news_item (root tag "layout/main_app_home_news_item_0"), built by the data-binding
 * mapper of its module: a news row of the home tab, a frame that holds the item's view. The layout has no variables.
 */
public final class HomeNewsItemBinding extends ViewDataBinding {
    public HomeNewsItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
