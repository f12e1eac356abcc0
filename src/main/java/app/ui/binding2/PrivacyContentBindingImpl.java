/*
 * Creates a PrivacyContentBinding from an inflated view by mapping ten view ids into an
 * eleven-slot array, passing two of the views to the base and casting the rest only to check their
 * types. No data is bound: executeBindings just clears dirtyFlags and onFieldChange handles
 * nothing, so the rebind the constructor requests only clears the pending flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class PrivacyContentBindingImpl extends PrivacyContentBinding {
  /**
   * Maps view ids to slots 1 to 10; slot 0 is left for the root, which is why 11 slots are
   * requested.
   */
  public static final SparseIntArray sViewsWithIds = createSViewsWithIds();

  //region Members
  public long dirtyFlags;
  //endregion

  //region Construction
  public PrivacyContentBindingImpl(final FilterBindingComponent bindingComponent,
      @NonNull final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
  }

  private PrivacyContentBindingImpl(final FilterBindingComponent bindingComponent,
      final View view, final Object[] bindings) {
    // Slot 2, the title view, becomes title, and slot 7, the view mapped from R.id.addButton,
    // becomes the base's root field; this base takes the bindingComponent last.
    super(view, (TextView) bindings[2], (ConstraintLayout) bindings[7], bindingComponent);
    // The remaining mapped views are only type-checked.
    TextView activateStep = (TextView) bindings[8];
    CardView buttonsWrapper = (CardView) bindings[6];
    LinearLayout headerLayout = (LinearLayout) bindings[1];
    ImageView privacyContentImage = (ImageView) bindings[4];
    ScrollView privacyContentScroll = (ScrollView) bindings[3];
    TextView privacyContentText = (TextView) bindings[5];
    ConstraintLayout switchButton = (ConstraintLayout) bindings[9];
    TextView switchStep = (TextView) bindings[10];

    this.dirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the view so it can be found from the view later.
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the only pending bit this class uses, and executeBindings clears it.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }
  //endregion

  //region Android Api
  @Override public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  //endregion

  //region Android Api
  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  //endregion

  //region Save State
  private static SparseIntArray createSViewsWithIds() {
    // Each id must map to a distinct slot below 11, matching the size passed to mapBindings.
    SparseIntArray sparseArray = new SparseIntArray();
    sparseArray.put(R.id.header_layout, 1);
    sparseArray.put(com.appsflyer.R.id.title, 2);
    sparseArray.put(R.id.privacy_content_scroll, 3);
    sparseArray.put(R.id.privacy_content_image, 4);
    sparseArray.put(R.id.privacy_content_text, 5);
    sparseArray.put(R.id.buttons_wrapper, 6);
    sparseArray.put(R.id.addButton, 7);
    sparseArray.put(R.id.activateStep, 8);
    sparseArray.put(R.id.switchButton, 9);
    sparseArray.put(R.id.switchStep, 10);
    return sparseArray;
  }
  //endregion
}
