/*
 * Concrete theme tile binding that shows the progress bar only while the bound item's state is
 * Downloading, and hands that same state to the state view. The item is observed as local field 0,
 * and its change callbacks set dirty bits. requestRebind then schedules a pass, and
 * executeBindings takes and clears the bits under the lock. It refreshes both views whenever any
 * of the low three bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;
import app.theme3.DownloadState;
import app.theme3.ThemeSelectorView;

public final class DownloadableThemeBindingImpl extends DownloadableThemeBinding  {

    /**
     * Only the preview image gets an id entry, at slot 3. The constructor reads slots 1 and 2 as
     * the progress bar and the state view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }

    public DownloadableThemeBindingImpl(FilterBindingComponent bindingComponent, View root) {
        // Four slots: the root, the progress bar, the state view and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    private DownloadableThemeBindingImpl(FilterBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (PlaceholderImageView) bindings[3],
                (ProgressBar) bindings[1],
                (ThemeStateView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.stateView.setTag(null);
                root.setTag(com.aitype.android.theme.twcolorsoundskeyboard.R.id.dataBinding, this);
                synchronized(this) {
                    // Bit 0x4 is the initial-bind bit. It lies inside the 0x7 mask, so the first
                    // executeBindings updates both views even when no item has been set.
                    this.mDirtyFlags = 4;
                }
        this.requestRebind();
    }

        @Override
    public final boolean hasPendingBindings() {
                synchronized(this) {
                    return this.mDirtyFlags != 0;
                }
            }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
                // Local field 0 is the theme item registered in setThemeItem; callbacks for any
                // other local id are ignored.
                switch(localFieldId) {
                    case 0:
                        return onChangeThemeItem((ThemeSelectorView) observable, fieldId);
                }
                return false;
            }

    // Marks the dirty bits for changes of the bound theme item.
    private boolean onChangeThemeItem(ThemeSelectorView theme, int fieldId) {
                // Field id 0 sets bit 0x1 and field id 12 sets bit 0x2. Returning true tells the
                // base class a rebind is needed, while false leaves the views untouched.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 12) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }

    @Override
    public final void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits together under the lock means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeSelectorView themeItem = this.mThemeItem;
        int stateViewVisibleState = 0;
        DownloadState stateViewState = null;


        // Example: a new item whose listener is Downloading sets bit 0x1, and 0x1 & 0x7 is
        // nonzero, so the progress bar becomes VISIBLE. Any other state, or a null item, gives
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (themeItem != null) {
                            // The item's listener field supplies the DownloadState; with a null
                            // item the state stays null.
                            stateViewState = themeItem.listener;
                        }
                    boolean stateViewStateStateViewVisibleInt = (stateViewState) == (DownloadState.Downloading);


                    if((dirtyFlags & 0x7L) != 0) {
                            if(stateViewStateStateViewVisibleInt) {
                                    dirtyFlags |= 0x10L;
                                }
                            else {
                                    dirtyFlags |= 0x8L;
                                }
                        }


                    stateViewVisibleState = ((stateViewStateStateViewVisibleInt) ? (View.VISIBLE) : (View.GONE));
                }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(stateViewVisibleState);
            // The same state, possibly null, goes to the state view that decided the progress
            // bar's visibility, so the two views agree.
            this.stateView.setState(stateViewState);
        }
    }



    /** Observes the new item (local field 0) and rebinds. */
    @Override
    public final void setThemeItem(ThemeSelectorView themeItem) {
        // Registering first moves the observer to the new item, so callbacks from a previously
        // bound item no longer reach this binding.
        updateRegistration(0, themeItem);
        this.mThemeItem = themeItem;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
