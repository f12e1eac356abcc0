/*
 * Returns one of four things chosen by kind: the preview content height, a newly inflated
 * full-screen preview, the teardown of that preview, or a placeholder adapter.
 */
package app.vibes

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.di2.resolveThemeAttribute
import app.ime.bridge.KeyboardViewManager
import app.search.VibesPanelBase
import app.ui.binding2.BottomErrorViews
import com.aitype.android.theme.twcolorsoundskeyboard.R

class VibesViewFactory(
  private val holder: VibesContentView,
  private val kind: Int,
) : (() -> Any) {

  override fun invoke(): Any = when (kind) {
    // The height is 0 when the presenter holds no VibeViewParams.
    0 -> {
      (holder.getPresenter().value as VibeViewParams?)?.previewContentHeight ?: 0
    }
    1 -> {
      val view = LayoutInflater.from((holder as VibesPanelBase).context)
        .inflate(R.layout.mocha_vibes_full_screen_preview, null, false)
      // Throws with the resource name if the inflated layout lacks the vibe image view.
      val vibe = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vibe) as ImageView?
      if (vibe == null) {
        val resourceName = view.resources.getResourceName(R.id.vibe)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      val layout = view as FrameLayout
      val preview = BottomErrorViews(layout, vibe)
      // The background colour is resolved from the mocha_overlay_color theme attribute.
      layout.setBackgroundColor(
        (holder as VibesPanelBase).context.resolveThemeAttribute(R.attr.mocha_overlay_color, R.style.MochaTheme, true)
      )
      preview
    }
    // Removes the full-screen view and clears the footer preview's image; this branch yields Unit.
    2 -> {
      ((holder as VibesPanelBase).viewsHandler as KeyboardViewManager).removeFullScreenView()
      (holder.footerLazy.value as BottomErrorViews).image.setImageDrawable(null)
    }
    else -> {
      // The adapter gets the placeholder styles and a span count read from the params' integer
      // resource.
      PlaceholderAdapter(
        holder.placeholdersAdapterFactory.styles,
        (holder as VibesPanelBase).context.resources.getInteger((holder.getPresenter().value as VibeViewParams?)?.spanCountResource ?: 0)
      )
    }
  }

}
