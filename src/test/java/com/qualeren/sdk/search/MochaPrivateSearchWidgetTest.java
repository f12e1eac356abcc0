/*
 * Drives MochaPrivateSearchWidget by clicking its views. The info button opens the popup and
 * disables itself, the close button marks the window dismissed and re-enables it, and the switch
 * fires the personalised-search callback. All three callbacks append to one list, so the final
 * assertion checks both their order and that each fired exactly once.
 */
package com.qualeren.sdk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MochaPrivateSearchWidgetTest {

    @Test
    public void infoPopupOpensAndClosesAndTheSwitchTurnsPersonalisedSearchOn() {
        // The widget is created with the application context and a null AttributeSet, without an
        // activity.
        MochaPrivateSearchWidget widget = new MochaPrivateSearchWidget(RuntimeEnvironment.getApplication(), null);
        List<String> calls = new ArrayList<>();
        // The setters take Kotlin functions, so each lambda must return Unit.INSTANCE.
        widget.setOnShowInfoPressed(() -> { calls.add("show"); return Unit.INSTANCE; });
        widget.setOnPrivateSearchCloseInfoPressed(() -> { calls.add("close"); return Unit.INSTANCE; });
        widget.setOnPersonalisedSearchTurnedOn(() -> { calls.add("on"); return Unit.INSTANCE; });
        View popup = widget.findViewById(R.id.mocha_search_feedback_popup);
        View info = widget.findViewById(R.id.mocha_search_show_feedback);

        info.performClick();
        assertTrue(popup.getVisibility() == View.VISIBLE);
        assertFalse(widget.getHasPrivateSearchWindowBeenDismissed());
        // The info button stays off while the popup is open.
        assertFalse(info.isEnabled());

        // Closing sets the dismissed flag and turns the info button back on.
        widget.findViewById(R.id.mocha_search_feedback_close_button).performClick();
        assertTrue(widget.getHasPrivateSearchWindowBeenDismissed());
        assertTrue(info.isEnabled());

        widget.findViewById(R.id.mocha_search_public_private_switch).performClick();
        // Each callback ran once, in click order.
        assertEquals(List.of("show", "close", "on"), calls);
    }
}
