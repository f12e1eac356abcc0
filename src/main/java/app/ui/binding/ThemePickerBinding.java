/*
 * Declares the theme picker binding, which holds eight views of the picker screen. They are a
 * close icon, a title, a container, an image area, a button, an image, a switch and a second text
 * view. The super call registers no observable fields, so these fields are the whole contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThemePickerBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final ImageView close;
    public final TextView discreteKeysText;
    public final FrameLayout imageSpace;
    public final ConstraintLayout pickerContainer;
    public final Button themePickerButton;
    public final ImageView themePickerImage;
    public final SwitchCompat themePickerSwitch;
    public final TextView title;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Parameters are assigned by position: the first TextView becomes title and the second becomes
     * discreteKeysText. Callers must therefore pass views in exactly this order.
     */
    public ThemePickerBinding(Object obj, View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, FrameLayout frameLayout, Button button, ImageView imageView2, SwitchCompat switchCompat, TextView textView2) {
        super(obj, view, 0);
        this.close = imageView;
        this.title = textView;
        this.pickerContainer = constraintLayout;
        this.imageSpace = frameLayout;
        this.themePickerButton = button;
        this.themePickerImage = imageView2;
        this.themePickerSwitch = switchCompat;
        this.discreteKeysText = textView2;
    }
}
