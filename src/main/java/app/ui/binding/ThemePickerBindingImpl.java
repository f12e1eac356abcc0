/*
 * Concrete theme picker binding that takes its views directly as constructor arguments and binds
 * no data. It carries an id-to-slot table for the eight views and a dirty-flag word that
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class ThemePickerBindingImpl extends ThemePickerBinding  {

    /**
     * Assigns the picker views slots 1 to 8, leaving slot 0 for the root as in the other bindings
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * This constructor never sets it, so it starts at 0 and hasPendingBindings reports false until
     * something marks it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pickerContainer, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.discreteKeysText, 4);
        sViewsWithIds.put(R.id.themePickerSwitch, 5);
        sViewsWithIds.put(R.id.imageSpace, 6);
        sViewsWithIds.put(R.id.themePickerImage, 7);
        sViewsWithIds.put(R.id.themePickerButton, 8);
    }

        @Override
    public final boolean hasPendingBindings() {
                synchronized(this) {
                    return this.mDirtyFlags != 0;
                }
            }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
                // No observables are registered, so every field change is reported as not handled.
                return false;
            }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    public ThemePickerBindingImpl(Object bindingComponent, View root, ImageView close, TextView title, ConstraintLayout pickerContainer, FrameLayout imageSpace, Button themePickerButton, ImageView themePickerImage, SwitchCompat themePickerSwitch, TextView discreteKeysText) {
        // Forwards every view unchanged, in the base class's parameter order.
        super(bindingComponent, root, close, title, pickerContainer, imageSpace, themePickerButton, themePickerImage, themePickerSwitch, discreteKeysText);
    }
}
