@file:JvmName("WallpaperButtonBackgrounds")

package app.factory

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.c_2

/** The set-wallpaper button's background while the device does not allow setting a wallpaper. */
fun c_2.F(context: Context): Drawable = ColorDrawable(context.getColor(R.color.mocha_ma4))
