/*
 * Supplies the row of source filter chips. onCreateViewHolder inflates each chip once and styles
 * it from theme colours as selected/unselected state lists. onBindViewHolder then attaches a
 * FilterViewItem and picks the icon and spoken label from its source's ordinal. How a chip looks
 * depends only on its views' selected state, and this class never sets that state itself.
 */
package mivilor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.databinding.ImageItemBinding;
import app.databinding.ImageItemBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.inline.ClickDispatcher2;


import app.styles.ActiveItemStyles;

import app.di2.CommonUtilsKt;

/**
 * Adapter for the row of filter icons. It has one entry per element of filters, and each element
 * is cast to FilterViewItem when bound.
 */
public final class FilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Supplies the drawable that the chip container shows while selected.
     */
    public final ActiveItemStyles abcBarStyles;
    /**
     * Gives the theme colours and the context used to load the chip shapes.
     */
    public final MiviLorStyles styles;
    /**
     * Kept by reference, so list index equals adapter position and changes the caller makes show
     * after a notify call.
     */
    public final List filters;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Passed to DataBindingUtil.inflate for every chip binding.
     */
    public final FilterBindingComponent bindingComponent;

    public FilterAdapter(Context context, ActiveItemStyles abcBarStyles, MiviLorStyles styles, ArrayList filters,
            kotlin.jvm.functions.Function1 onItemClick, FilterBindingComponent bindingComponent) {
        this.context = context;
        this.abcBarStyles = abcBarStyles;
        this.styles = styles;
        this.filters = filters;
        this.onItemClick = onItemClick;
        this.bindingComponent = bindingComponent;
    }

    @Override
    public final int getItemCount() {
        // The chip count is simply the filter list size; an empty list shows no chips.
        return filters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the icon from the filter's enum ordinal, binds the FilterViewItem, then sets the icon.
        MiviLorViewHolder viewHolder = (MiviLorViewHolder) holder;
        FilterViewItem filterView = (FilterViewItem) filters.get(position);
        int image;
        // Only ordinals 0 to 7 have icons. Any other ordinal throws, so a new SocialSource constant
        // needs a case here. Reordering SocialSource constants changes which icon each one gets.
        switch (filterView.filter.ordinal()) {
            case 0:
                image = R.drawable.mocha_social_hub_all;
                break;
            case 1:
                image = R.drawable.mocha_social_hub_youtube;
                break;
            case 2:
                image = R.drawable.mocha_social_hub_twitch;
                break;
            case 3:
                image = R.drawable.mocha_social_hub_twitter;
                break;
            case 4:
                image = R.drawable.mocha_social_hub_facebook;
                break;
            case 5:
                image = R.drawable.mocha_social_hub_instagram;
                break;
            case 6:
                image = R.drawable.mocha_social_hub_rss;
                break;
            case 7:
                image = R.drawable.mocha_social_hub_tiktok;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        ImageItemBinding binding = viewHolder.binding;
        // Bind the item variable and schedule a rebind
        ImageItemBindingImpl bindingImpl = (ImageItemBindingImpl) binding;
        // Field id 0 now observes the new item, replacing whatever item this recycled holder
        // watched before.
        bindingImpl.updateRegistration(0, filterView);
        bindingImpl.item = filterView;
        // The dirty flags are changed under the binding's own lock so the write does not race a
        // rebind already running.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(6);
        // The rebind is only scheduled, so layout expressions that read item update on a later
        // frame, not inside this call.
        bindingImpl.requestRebind();
        // The icon is set straight on the view after the binding update, using the image chosen by
        // the switch above.
        binding.image.setImageResource(image);
        // The chip's word for the source, in SocialSource's order.
        binding.image.setContentDescription(context.getResources().getStringArray(R.array.mocha_social_hub_filters)[filterView.filter.ordinal()]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtilsKt.getLayoutInflater(context);
        ImageItemBinding binding = (ImageItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_filter_item, parent,
                false, this.bindingComponent);
        // The click handler is attached once per created row, not on every bind, and keeps the
        // binding and this adapter.
        binding.getRoot().setOnClickListener(new ClickDispatcher2(8, binding, this));
        MiviLorStyles styles = this.styles;
        // colors[i] pairs with states[i]: a selected chip gets the main foreground colour and an
        // unselected one the abc-items colour.
        int[] colors = new int[2];
        int[][] states = {{android.R.attr.state_selected}, {-android.R.attr.state_selected}};
        colors[0] = styles.getColors().getMainColorForeground();
        colors[1] = styles.getColors().getAbcItemsColor();
        ColorStateList tintList = new ColorStateList(states, colors);
        ImageView image = binding.image;
        image.setImageTintList(tintList);
        // The icon background switches between the active and the plain shape by selected state.
        StateListDrawable background = new StateListDrawable();
        int[] selectedState = {android.R.attr.state_selected};
        int activeColor = styles.getColors().getMiscElementsColor();
        Context stylesContext = styles.context;
        Drawable activeBackground = androidx.core.content.ContextCompat.getDrawable(stylesContext,
                R.drawable.mocha_social_abc_item_active_background);
        // Throws NullPointerException if the shape resource cannot be loaded.
        Objects.requireNonNull(activeBackground);
        if (activeColor != 0) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource. A colour of 0 leaves the shape's own colour.
            activeBackground.mutate().setTint(activeColor);
        }
        background.addState(selectedState, activeBackground);
        int[] unselectedState = {-android.R.attr.state_selected};
        int inactiveColor = styles.getColors().getKeyboardCardsColor();
        Drawable inactiveBackground = androidx.core.content.ContextCompat.getDrawable(stylesContext, R.drawable.mocha_social_abc_item_background);
        Objects.requireNonNull(inactiveBackground);
        if (inactiveColor != 0) {
            inactiveBackground.mutate().setTint(inactiveColor);
        }
        background.addState(unselectedState, inactiveBackground);
        image.setBackground(background);
        // Only a selected state is added, so an unselected container matches no entry and draws no
        // background.
        StateListDrawable containerBackground = new StateListDrawable();
        containerBackground.addState(new int[]{android.R.attr.state_selected}, abcBarStyles.getActiveItemDrawable());
        binding.container.setBackground(containerBackground);
        // onBindViewHolder casts every holder to MiviLorViewHolder, which relies on this being the
        // only holder type created.
        return new MiviLorViewHolder(binding);
    }
}
