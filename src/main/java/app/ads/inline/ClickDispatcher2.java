/*
 * One View.OnClickListener class serves several unrelated click targets. The constructor stores an
 * integer kind and two untyped objects, and onClick casts those objects to the types that kind
 * expects before running its action. The actions toggle ad mute volume, report and forward a
 * top-bar menu tap, pass an emoji or media item to a callback (some after starting a click
 * animation), and forward a filter item to its adapter. A caller must pair each kind with a
 * payload and extra of the matching types, or the casts throw ClassCastException.
 */
package app.ads.inline;

import android.view.View;
import android.widget.ImageButton;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.databinding.ImageItemBinding;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import emoji.vibes.EmojiItemState;
import emoji.vibes.EmojiVariantViewHolder;
import emoji.vibes.EmojiViewHolder;
import app.analytics2.EventUtils;
import mivilor.FilterAdapter;
import mivilor.FilterViewItem;
import kotlin.jvm.functions.Function1;
import menu.MenuButton;
import kotlin.jvm.internal.Intrinsics;
import screen.FullScreenAdView;
import app.keyboard.session.AnalyticsEventSink;
import session.MenuClickHandler;
import topbar.StickyTopBarPresenter;
import app.vibes.MediaItem;
import vibes.MediaViewHolder;

/**
 * Click listener shared by several views; {@code kind} selects the action run on
 * {@code payload} and {@code extra}.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Kinds 0, 1 and 3 through 7 have their own cases, and
     * any other value, such as 2, runs the default filter branch.
     */
    public final int kind;
    /**
     * The first object handed to the branch. Its expected type depends on kind: an ImageButton for
     * 0, a MenuButton for 3, a click callback for 4, view holders for 5 to 7 and an
     * ImageItemBinding by default.
     */
    public final Object payload;
    public final Object extra;

    public ClickDispatcher2(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View it) {
        // Starts at 0, so when the container holds no presenter the button is still updated and
        // shows the muted description at image level 0.
        int volume = 0;
        Object payloadValue = this.payload;
        Object extraValue = this.extra;
        switch (this.kind) {
            case 0:
                ImageButton muteButton = (ImageButton) payloadValue;
                b0_2 containerView = (b0_2) extraValue;
                Intrinsics.checkNotNullParameter(muteButton, "$this_apply");
                Intrinsics.checkNotNullParameter(containerView, "this$0");
                d6.b_2 adPresenter = (d6.b_2) containerView.e;
                if (adPresenter != null) {
                    // Toggles the sound. A presenter at volume 0 is asked for 100, and any other
                    // volume is asked for 0. For example, volume 35 leads to n(0), and volume 0
                    // leads to n(100).
                    if (adPresenter.volume == 0) {
                        volume = 100;
                    }
                    adPresenter.n(volume);
                    // The volume is read back from the presenter rather than taken from the
                    // requested value, so the button shows whatever n actually left in place.
                    volume = adPresenter.volume;
                }
                muteButton.setContentDescription(muteButton.getContext()
                        .getString(volume == 0 ? R.string.nimbus_muted : R.string.nimbus_unmuted));
                // The image level is set to the same volume value that chose the content
                // description above, so the icon and the description agree.
                muteButton.setImageLevel(volume);
                return;
            case 1:
                FullScreenAdView fullScreenAdView = (FullScreenAdView) payloadValue;
                com.google.android.gms.internal.pal.a_2.C(extraValue);
                Intrinsics.checkNotNullParameter(fullScreenAdView, "this$0");
                Intrinsics.checkNotNullParameter(null, "$banner");
                throw null;
            case 3:
                MenuButton button = (MenuButton) payloadValue;
                StickyTopBarPresenter topBarPresenter = (StickyTopBarPresenter) extraValue;
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(topBarPresenter, "this$0");
                String text = button.text;
                // Analytics are sent only when the button has text. The menu click handler and the
                // button's own onClicked still run when text is null.
                if (text != null) {
                    AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion, text,
                            AnalyticsScreen.STICKY_TOP_BAR, button.deepLinkUrl, null, 8);
                    ((AnalyticsEventSink) topBarPresenter.analyticsSink).send(event, false);
                }
                ((MenuClickHandler) topBarPresenter.menuClickHandler).onMenuClicked(button);
                // The button's own callback runs after the presenter's menu handler has been
                // notified.
                button.onClicked();
                return;
            case 4:
                Function1 clickListener = (Function1) payloadValue;
                EmojiItemState emoji = (EmojiItemState) extraValue;
                int variantViewType = EmojiVariantViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                clickListener.invoke(emoji);
                return;
            case 5:
                EmojiViewHolder holder = (EmojiViewHolder) payloadValue;
                EmojiItemState emoji2 = (EmojiItemState) extraValue;
                int emojiViewType = EmojiViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(emoji2, "$emoji");
                // The click animation is started before the callback is invoked.
                holder.clickAnimator.start();
                holder.onClickCallback.invoke(emoji2);
                return;
            case 6:
                MediaViewHolder holder2 = (MediaViewHolder) payloadValue;
                MediaItem vibe = (MediaItem) extraValue;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(vibe, "$vibe");
                holder2.animator.start();
                holder2.callback.invoke(vibe);
                return;
            case 7:
                app.vibes3.MediaViewHolder holder3 = (app.vibes3.MediaViewHolder) payloadValue;
                MediaItem item = (MediaItem) extraValue;
                Intrinsics.checkNotNullParameter(holder3, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Unlike case 6, this holder only invokes its listener, and no animator is
                // started.
                holder3.listener.invoke(item);
                return;
            default:
                ImageItemBinding itemBinding = (ImageItemBinding) payloadValue;
                FilterAdapter filterAdapter = (FilterAdapter) extraValue;
                Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
                FilterViewItem filterItem = itemBinding.item;
                // A binding with no bound item ignores the click instead of passing null to
                // onItemClick.
                if (filterItem != null) {
                    filterAdapter.onItemClick.invoke(filterItem);
                    return;
                }
                return;
        }
    }
}
