/*
 * Abstract data binding for a bar layout that keeps typed references to its views: the bar itself,
 * a background image, an error group with its line and text, and a list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.AbcBarView;

import androidx.databinding.ViewDataBinding;

public abstract class AbcBarBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final AbcBarView abcBar;
    public final ImageView background;
    public final Group errorGroup;
    public final View errorBottomLine;
    public final TextView errorText;
    public final RecyclerView list;

    public AbcBarBinding(Object obj, View view, AbcBarView abcBar, ImageView background, Group errorGroup, View errorBottomLine, TextView errorText, RecyclerView list) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no field
        // change ever reaches onFieldChange.
        super(obj, view, 0);
        this.abcBar = abcBar;
        this.background = background;
        this.errorGroup = errorGroup;
        this.errorBottomLine = errorBottomLine;
        this.errorText = errorText;
        this.list = list;
    }
}
