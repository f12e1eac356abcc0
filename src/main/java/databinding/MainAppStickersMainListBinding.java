package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * The views of the sticker packs tab (layout main_app_stickers_main_list), bound by id: the list of
 * packs.
 */
public final class MainAppStickersMainListBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    private MainAppStickersMainListBinding(View root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the sticker packs tab's layout into parent (attached when attachToParent). */
    public static MainAppStickersMainListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_stickers_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.recycler_view));
        }
        return new MainAppStickersMainListBinding(root, recyclerView);
    }
}
