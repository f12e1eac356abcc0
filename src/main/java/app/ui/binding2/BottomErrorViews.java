/*
 * Groups a bottom error's FrameLayout and its ImageView so both references travel together as one
 * immutable pair.
 */
package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class BottomErrorViews {
  public BottomErrorViews(@NonNull final FrameLayout bottomError,
      @NonNull final ImageView image) {
    this.bottomError = bottomError;
    this.image = image;
  }

  public final FrameLayout bottomError;
  public final ImageView image;
}
