/*
 * Data-binding base for the activation benefits screen. It keeps the action button, image pager,
 * slide indicator and one text view, and its inflate factory builds the concrete BenefitsBinding
 * around a freshly inflated layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBenefitsBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button actionButton;
    public final SliderIndicatorView indicator;
    public final InfiniteViewPager viewPager;
    public final TextView subtitle;

    static {
        NONE = 0;
    }

    public AbstractBenefitsBinding(Object component,
                                   View root,
                                   Button actionButton,
                                   InfiniteViewPager viewPager,
                                   SliderIndicatorView indicator,
                                   TextView subtitle) {

        // The 0 is the count of observed local fields; this binding observes none.
        super(component, root, 0);

        this.actionButton = actionButton;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.subtitle = subtitle;
    }

    /** Inflates the benefits screen (mocha_activation_benefits_fragment) and binds its views. */
    public static AbstractBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the binding wraps the view itself; when attachToParent is true
        // the view is added to parent afterwards, which needs a non-null parent.
        View view = inflater.inflate(com.aitype.android.theme.twcolorsoundskeyboard.R.layout.mocha_activation_benefits_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new BenefitsBinding(null, view);
    }
}
