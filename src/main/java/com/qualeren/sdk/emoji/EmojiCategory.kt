package com.qualeren.sdk.emoji

/**
 * The emoji categories in panel order. The lower-case name is the value of the category column of
 * the emoji database; callers map the ordinal to the category icon.
 */
enum class EmojiCategory {
    EMOTIONS,
    PEOPLE,
    PEOPLE_GENDER_INCLUSIVE,
    NATURE,
    FOOD,
    PLACES,
    ACTIVITY,
    OBJECTS,
    SYMBOLS,
    FLAGS,
}
