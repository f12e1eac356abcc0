/*
 * Abstract binding for an info layout holding an icon, a title, a description and an info item
 * view, with a static inflate that builds it through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

import androidx.databinding.ViewDataBinding;

public abstract class MiviLorInfoBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final ImageView icon;
    public final MiviLorInfoItemView infoItem;
    public final TextView description;
    public final TextView title;

    public MiviLorInfoBinding(Object obj, View view, ImageView icon, TextView title, MiviLorInfoItemView infoItem, TextView description) {
        // The 0 declares no observable local fields, so the subclass never has field changes to
        // report.
        super(obj, view, 0);
        this.icon = icon;
        this.title = title;
        this.infoItem = infoItem;
        this.description = description;
    }

    /** Inflates the mocha_social_hub_info layout and returns its binding. */
    public static MiviLorInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component, so the binding that DataBindingUtil creates here
        // gets none.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.aitype.android.theme.twcolorsoundskeyboard.R.layout.mocha_social_hub_info, root, attachToRoot, null);
    }
}
