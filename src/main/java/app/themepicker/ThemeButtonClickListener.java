/*
 * Handles clicks on the theme picker's buttons, choosing behavior by the action code passed to the
 * constructor. Code 1 applies the theme: it logs an "apply" button-tap event for the presenter's
 * current screen, saves the presenter's selected theme and dark-mode flag in the theme repository,
 * then dismisses the view the presenter still holds. Every other code dismisses the owning picker
 * directly.
 */
package app.themepicker;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.keyboard.session.AnalyticsEventSink;
import app.theme.ResolvedTheme;
import app.theme2.ThemeRepository;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.EventUtils;

public final class ThemeButtonClickListener implements View.OnClickListener {

    /**
     * ThemePickerView passes 0 for the outer image space, 1 for the apply button and 2 for the
     * close button; 0 and 2 behave the same.
     */
    public final int action;
    public final ThemePickerView owner;

    public ThemeButtonClickListener(ThemePickerView themePickerView, int i) {
        this.action = i;
        this.owner = themePickerView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ThemePickerView owner = this.owner;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AnalyticsEvent.Companion eventUtils = AnalyticsEvent.converter;
                ThemePickerPresenter presenter = owner.presenter;
                // Requires presenter.selectedTheme; without it this call throws before any event
                // is logged.
                AnalyticsScreen screen = presenter.createApplyEvent();
                AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(eventUtils, "apply", screen, null, null, 12);
                AnalyticsEventSink sink = (AnalyticsEventSink) presenter.analytics;
                sink.logEvent(event, false);
                ResolvedTheme theme = presenter.selectedTheme;
                if (theme != null) {
                    boolean isDark = presenter.darkMode;
                    ThemeRepository repo = (ThemeRepository) presenter.themesRepo;
                    repo.selectTheme(theme, isDark);
                    // ThemePickerView.dismiss clears presenter.view, so this is null if the picker
                    // was already dismissed and nothing more happens.
                    ThemePickerView view2 = presenter.view;
                    if (view2 != null) {
                        view2.dismiss();
                    }
                } else {
                    // Not reached in practice, because createApplyEvent above already throws on a
                    // missing theme; either way nothing is saved.
                    Intrinsics.throwUninitializedPropertyAccessException("theme");
                    throw null;
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;
        }
    }
}
