package links

/** Which of PlaceholderImageView's two views shows, and whether the placeholder pulses. */
enum class PlaceholderState {
    NONE,
    PLACEHOLDER,
    ANIMATED_PLACEHOLDER,
    IMAGE,
}
