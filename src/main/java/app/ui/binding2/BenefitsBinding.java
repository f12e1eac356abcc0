/*
 * Concrete data binding for the benefits layout. The static map gives each view id a slot in the
 * array that mapBindings fills, the private constructor passes chosen slots to the base class, and
 * the dirty flag follows the ViewDataBinding rebind cycle. No expressions are bound, so
 * executeBindings only clears the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager;

import mivilor.FilterBindingComponent;

public final class BenefitsBinding extends AbstractBenefitsBinding {

    /**
     * Ids take slots 1 to 6; slot 0 is read as the root ConstraintLayout in the private
     * constructor.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, but the constructor sets it to 1 before any binding runs.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray views = new SparseIntArray();
        views.put(R.id.title, 1);
        views.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.subtitle, 2);
        views.put(R.id.image, 3);
        views.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.imagePager, 4);
        views.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.slidesIndicator, 5);
        views.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.button, 6);

        viewIdMap = views;
    }

    public BenefitsBinding(FilterBindingComponent component, View root) {
        // 7 is the array size: slot 0 plus the six mapped views.
        this(component, root, mapBindings(root, 7, viewIdMap));
    }

    private BenefitsBinding(FilterBindingComponent component, View root, Object[] bindings) {

        // The base gets the button (slot 6), the pager (slot 4), the indicator (slot 5) and, as
        // its subtitle, slot 1, which the map fills from R.id.title.
        super(component, root,
                (Button) bindings[6],
                (InfiniteViewPager) bindings[4],
                (SliderIndicatorView) bindings[5],
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding is what lets DataBindingUtil.getBinding find it from
        // the view later.
        root.setTag(com.aitype.android.theme.twcolorsoundskeyboard.R.id.dataBinding, this);
        // Set to 1 under the lock so hasPendingBindings stays true until executeBindings has run
        // once.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Cleared under the same lock that hasPendingBindings reads.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object o, int l) {
        // No observable fields are bound, so a change is never handled and no rebind is requested.
        return false;
    }
}
