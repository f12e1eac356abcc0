package ui.animation

/** A chat row that keeps the animators it started (its holder resets them when reused). */
typealias AnimationItem = Recyclable
