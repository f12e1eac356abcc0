package mivilor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * The list's adapter while the feed loads: a row of skeleton cards in the theme's colours. When a
 * load fails, the view clears loading and the cards go.
 */
public final class ContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** The number of skeleton cards shown while loading. */
    public static final int PLACEHOLDER_COUNT = 5;

    public final MiviLorStyles styles;
    public boolean loading = true;

    public ContentAdapter(MiviLorStyles styles) {
        this.styles = styles;
    }

    @Override
    public int getItemCount() {
        return loading ? PLACEHOLDER_COUNT : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = new View(parent.getContext());
        int width = parent.getResources().getDimensionPixelSize(R.dimen.mocha_social_hub_item_width);
        card.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        card.setBackground(styles.createSkeletonDrawable());
        return new PlaceholderViewHolder(card);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}
