package mainappbinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Binding of layout main_app_stickers_stickerpack_screen (root tag "layout/main_app_stickers_stickerpack_screen_0"), built by the data-binding
 * mapper of its module: a sticker pack's screen, its grid of stickers. The layout has no variables.
 */
public final class StickersStickerPackScreenBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public StickersStickerPackScreenBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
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
