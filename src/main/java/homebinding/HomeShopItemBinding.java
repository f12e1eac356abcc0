package homebinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of layout main_app_home_shop_item (root tag "layout/main_app_home_shop_item_0"): a shop
 * tile of the home tab, one image. The home module's mapper builds it, marks it dirty and requests
 * the first bind.
 */
public final class HomeShopItemBinding extends ViewDataBinding {
    public final PlaceholderImageView image;

    /** Set by the mapper; a bind clears it. */
    public long dirtyFlags;

    public HomeShopItemBinding(Object bindingComponent, View root, PlaceholderImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0L;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
