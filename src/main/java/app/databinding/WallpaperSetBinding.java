/*
 * Holds the set-wallpaper dialog's views, each looked up once by id in the constructor and kept in
 * a final field; WallpaperSetDialogBinding extends it to add inflation. There are no binding
 * variables, so executeBindings is empty and the class serves only as a typed view holder.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/** The views of main_app_themes_wallpaper_set_dialog: the three targets, progress and done states. */
public class WallpaperSetBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView closeButton;
    public final TextView selectedTypeText;
    public final TextView homeScreen;
    public final TextView lockScreen;
    public final TextView both;
    public final TextView clearWallpaperOption;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView doneButton;

    protected WallpaperSetBinding(ConstraintLayout root) {
        this(null, root);
    }

    /**
     * The 0 is the count of observed local fields, which is why onFieldChange has nothing to
     * handle.
     */
    protected WallpaperSetBinding(Object bindingComponent, ConstraintLayout root) {
        super(bindingComponent, root, 0);
        this.container = root;
        // findViewById searches below root and yields null for an id the layout lacks; no field is
        // checked for null.
        this.closeButton = root.findViewById(R.id.close_button);
        this.selectedTypeText = root.findViewById(R.id.selected_type_text);
        this.homeScreen = root.findViewById(R.id.home_screen);
        this.lockScreen = root.findViewById(R.id.lock_screen);
        this.both = root.findViewById(R.id.both);
        this.clearWallpaperOption = root.findViewById(R.id.clear_wallpaper_option);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.statusText = root.findViewById(R.id.status_text);
        this.hintText = root.findViewById(R.id.hint_text);
        this.doneButton = root.findViewById(R.id.done_button);
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same ConstraintLayout that was passed to the constructor.
        return container;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never a pending binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
