package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Holds the views of a sticker pack row (layout main_app_stickers_pack_item): the pack's title and
 * the row of sticker preview slots.
 */
public abstract class StickersPackItemBindingBase extends ViewDataBinding {
    public static final int layoutId = R.layout.main_app_stickers_pack_item;
    public final View root;
    public final LinearLayout stickers;
    public final TextView title;

    protected StickersPackItemBindingBase(Object bindingComponent, View root, LinearLayout stickers, TextView title) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.stickers = stickers;
        this.title = title;
    }
}
