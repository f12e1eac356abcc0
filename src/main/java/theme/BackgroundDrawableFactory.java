/*
 * Loads two keyboard drawables and tints them with the selected theme's keyboard text color at
 * reduced opacity. The empty-search image gets half of that color's alpha and the error-bar
 * skeleton gets a tenth. Both read the current theme on each call through the repository, which
 * must be a ThemeRepository for the cast to succeed.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import kotlin.jvm.internal.Intrinsics;

import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.theme.ThemeResources;
import app.theme2.ThemeRepository;

import androidx.core.graphics.ColorUtils;

import drawables.DrawableLoader;

public final class BackgroundDrawableFactory {
   public final ThemeProvider repository;
   public final Context context;
   public final ColorStyles styles;
   public BackgroundDrawableFactory(Context context, ThemeProvider repo, ColorStyles keyboardBackgroundStyles) {
      Intrinsics.checkNotNullParameter(repo, "repo");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(keyboardBackgroundStyles, "keyboardBackgroundStyles");
      this.repository = repo;
      this.context = context;
      this.styles = keyboardBackgroundStyles;
   }

   public final ThemeResources currentTheme() {
      ThemeRepository themeRepository = (ThemeRepository) this.repository;
      return themeRepository.getSelectedTheme().resources;
   }

   public final Drawable createEmptyResultsDrawable() {
      int tint = currentTheme().getKeyboardTextColor();
      int alpha = Color.alpha(tint);
      // Scales the color's own alpha to 50% and leaves RGB unchanged, e.g. an opaque 255 becomes
      // (int) 127.5 = 127.
      int scaledAlpha = (int) (alpha * 50 * 0.01f);
      int adjustedTint = ColorUtils.setAlphaComponent(tint, scaledAlpha);
      Drawable drawable = DrawableLoader.load(this.context, "context", this.context, R.drawable.mocha_vibes_search_empty_results);
      // A result of 0 needs black RGB with a scaled alpha of 0; the drawable then keeps its own
      // colors instead of being tinted invisible.
      if (adjustedTint != 0) {
         drawable.setTint(adjustedTint);
      }

      return drawable;
   }

   public final Drawable createErrorBarDrawable() {
      int tint = currentTheme().getKeyboardTextColor();
      int alpha = Color.alpha(tint);
      // 10% of the alpha, e.g. opaque 255 gives (int) 25.5 = 25.
      int scaledAlpha = (int) (alpha * 10 * 0.01f);
      int adjustedTint = ColorUtils.setAlphaComponent(tint, scaledAlpha);
      Drawable drawable = DrawableLoader.load(this.context, "context", this.context, R.drawable.mocha_kb_error_bar_skeleton_loader_shape);
      if (adjustedTint != 0) {
         drawable.setTint(adjustedTint);
      }

      return drawable;
   }
}
