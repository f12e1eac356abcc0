package app.themes2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.c_2

/** The picker's background: the grey that main_app_themes_picker gives its container. */
fun c_2.E(context: Context): Drawable = ColorDrawable(context.getColor(R.color.gradientGreyStart))
