/*
 * Holds a theme's colours as packed ARGB ints and builds them in one of two ways. fromConfig
 * parses the colour strings of a KBThemes.json entry, and fromEntity copies color1 to color19 of
 * an installed theme's row. Every parameter is an Int, so arguments in the wrong order still
 * compile and simply paint the wrong parts. That is why both builders pass values strictly by
 * position.
 */
package app.theme2

import android.graphics.Color
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme
import fi.ThemeRecord

/**
 * The nineteen colours of a theme, in the order of its config (kb1 .. kb19).
 */
class ThemeColors(
    val toolbarItemsColor: Int,
    val toolbarActiveItemColor: Int,
    val toolbarBackgroundColor: Int,
    val mainElementsColor: Int,
    val secondaryElementsColor: Int,
    val miscElementsColor: Int,
    val keyborderBackgroundColor: Int,
    val keyborderTextColor: Int,
    val noKeyborderTextColor: Int,
    val neutralStatusColor: Int,
    val goodStatusColor: Int,
    val warningStatusColor: Int,
    val badStatusColor: Int,
    val mainColorForeground: Int,
    val keyboardBackgroundColor: Int,
    val keyboardCardsColor: Int,
    val abcItemsColor: Int,
    val abcBarBackgroundColor: Int,
    val keyboardTextColor: Int
) {
    /**
     * Both builders must keep the constructor's positional order, with kb1 or color1 first and
     * kb19 or color19 last.
     */
    companion object {
        /** The colours of a theme of KBThemes.json; a missing colour is opaque black. */
        @JvmStatic
        fun fromConfig(config: KeyboardConfigTheme) = with(config) {
            // A single colour string that fails to parse throws out of the whole call, so no
            // ThemeColors is made for that theme.
            ThemeColors(
                color(kb1_toolbar_items_color), color(kb2_toolbar_active_item_color), color(kb3_toolbar_bg_color),
                color(kb4_main_elements_color), color(kb5_secondary_elements_color), color(kb6_misc_elements_color),
                color(kb7_keyborders_bg_color), color(kb8_keyborders_text_color), color(kb9_no_keyborders_text_color),
                color(kb10_neutral_status_color), color(kb11_good_status_color), color(kb12_warning_status_color),
                color(kb13_bad_status_color), color(kb14_main_color_foreground_color),
                color(kb15_keyboard_background_color), color(kb16_keyboard_cards_color), color(kb17_abc_items_color),
                color(kb18_abc_bar_background_color), color(kb19_keyboard_text_color)
            )
        }

        /**
         * Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
         * anything it can't read. For example, "#80FF0000" gives half-transparent red, and null
         * gives opaque black.
         */
        private fun color(value: String?) = if (value == null) Color.BLACK else Color.parseColor(value)

        /** The colours of an installed theme. */
        @JvmStatic
        fun fromEntity(record: ThemeRecord) = ThemeColors(
            record.color1, record.color2, record.color3, record.color4, record.color5, record.color6,
            record.color7, record.color8, record.color9, record.color10, record.color11, record.color12,
            record.color13, record.color14, record.color15, record.color16, record.color17, record.color18,
            record.color19
        )
    }
}
