/*
 * Maps every emoji category the SDK reports to a Category holding its name and an icon drawable
 * chosen by the category's ordinal. Icon choice depends on position, not name, so reordering the
 * SDK's categories changes which icon each gets.
 */
package emoji.vibes

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdk

internal suspend fun EmojiRepository2.loadCategorySections(): List<Category> =
    MochaSdk.Emoji().getCategories().map { category ->
        Category(category.name, when (category.ordinal) {
            0 -> R.drawable.mocha_vibes_emoji_category_emotions
            // Ordinals 1 and 2 share the people icon, so ten ordinals map onto nine drawables.
            1, 2 -> R.drawable.mocha_vibes_emoji_category_people
            3 -> R.drawable.mocha_vibes_emoji_category_nature
            4 -> R.drawable.mocha_vibes_emoji_category_food
            5 -> R.drawable.mocha_vibes_emoji_category_places
            6 -> R.drawable.mocha_vibes_emoji_category_activity
            7 -> R.drawable.mocha_vibes_emoji_category_objects
            8 -> R.drawable.mocha_vibes_emoji_category_symbols
            // Any ordinal above 9 falls to the else branch and throws, which aborts mapping the
            // whole list.
            9 -> R.drawable.mocha_vibes_emoji_category_flags
            else -> throw NoWhenBranchMatchedException()
        })
    }
