package app.vibes;

import android.view.View;

/**
 * Click on the vibes panel's bottom-right image: runs the onBottomRightImageClicked action of the
 * presenter's current view params, with the clicked view; no params or no action does nothing.
 */
public final class BottomImageClickListener implements View.OnClickListener {
    private final VibesContentView holder;

    public BottomImageClickListener(VibesContentView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        VibeViewParams params = (VibeViewParams) holder.getPresenter().getValue();
        if (params != null && params.onBottomRightImageClicked != null) {
            params.onBottomRightImageClicked.invoke(view);
        }
    }
}
