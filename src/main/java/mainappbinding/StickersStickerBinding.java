package mainappbinding;

import android.view.View;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout main_app_stickers_sticker (root tag "layout/main_app_stickers_sticker_0"), built by the data-binding
 * mapper of its module: one sticker of a pack's grid. The layout has no variables.
 */
public final class StickersStickerBinding extends ViewDataBinding {
    public final PlaceholderImageView sticker;

    public StickersStickerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.sticker = (PlaceholderImageView) root;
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
