/*
 * Binds the sticker packs tab's RecyclerView by two routes. The public constructor takes a root
 * that a data-binding mapper has already inflated and looks the list up with findViewById. inflate
 * builds the layout itself, checks that the list exists and throws if it is missing. The binding
 * has no variables, so executeBindings does nothing and it never reports pending bindings or field
 * changes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * The views of the sticker packs tab (layout main_app_stickers_main_list), bound by id: the list of
 * packs.
 */
public final class MainAppStickersMainListBinding extends ViewDataBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    /**
     * Built by the main app's data-binding mapper (its StickersMainListBinding) for a root tagged
     * layout/main_app_stickers_main_list_0.
     */
    public MainAppStickersMainListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.rootView = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    private MainAppStickersMainListBinding(View root, RecyclerView recyclerView) {
        super(null, root, 0);
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the sticker packs tab's layout into parent (attached when attachToParent). */
    public static MainAppStickersMainListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which is then added
        // by hand when asked; in that case parent must not be null.
        View root = inflater.inflate(R.layout.main_app_stickers_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches root's children, not root itself; a missing list throws
        // NullPointerException naming the id's resource name.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.recycler_view));
        }
        return new MainAppStickersMainListBinding(root, recyclerView);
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
