package app.theme2

import fi.ThemeRecord

import kotlin.reflect.KProperty0

/** Bound references to the numbered colours of [resources], from color1 to color19 in order. */
fun colorProperties(resources: ThemeRecord): List<KProperty0<Int>> = listOf(
    resources::color1,
    resources::color2,
    resources::color3,
    resources::color4,
    resources::color5,
    resources::color6,
    resources::color7,
    resources::color8,
    resources::color9,
    resources::color10,
    resources::color11,
    resources::color12,
    resources::color13,
    resources::color14,
    resources::color15,
    resources::color16,
    resources::color17,
    resources::color18,
    resources::color19
)
