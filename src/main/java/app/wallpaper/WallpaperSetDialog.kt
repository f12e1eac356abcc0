/*
 * Full-screen dialog that lets the user pick the home screen, the lock screen or both as the
 * target for the wallpaper whose URL arrives in the wallpaper_url argument. It shares state with
 * WallpaperController: onViewCreated sets itself as presenter.dialog and creates a new
 * CompositeDisposable, onPause clears that composite, and onDestroyView disposes it and unsets the
 * dialog. Each option's click runs a ScreenSetClickAction on the presenter.
 */
package app.wallpaper

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.WallpaperSetDialogBinding
import app.ui.DialogLifecycleListener
import com.aitype.android.theme.twcolorsoundskeyboard.R
import io.reactivex.disposables.CompositeDisposable

class WallpaperSetDialog : DialogFragment(), DialogLifecycleListener, WallpaperSetDialogHost {

    /**
     * Must be assigned before onCreate runs, since onCreate writes its url.
     */
    lateinit var presenter: WallpaperController

    /**
     * Set in onCreateView and read from outside by WallpaperSetCallback, so it is exposed as a
     * plain field.
     */
    @JvmField
    var binding: WallpaperSetDialogBinding? = null

    /** Wires an option's click action and gives it a tinted background. */
    private fun setupOption(view: TextView, action: () -> Unit) {
        view.setOnClickListener { action() }
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.main_app_themes_popup_menu_item)?.apply {
            val context = requireContext()
            val color = context.getColor(R.color.mocha_ma3)
            // Tints with the color at 20% of its own alpha; an opaque color with alpha 255 becomes
            // 255 * 20 * 0.01 = 51.
            setTint(
                ColorUtils.setAlphaComponent(
                    color,
                    (Color.alpha(color) * 20 * 0.01f).toInt(),
                ),
            )
        }
    }

    // region DialogFragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.url = arguments?.getString("wallpaper_url") ?: throw IllegalArgumentException("No wallpaper url passed")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.ThemeOverlay).apply {
            window?.apply {
                // Full screen, with no dim and a transparent window background, so only the
                // inflated layout draws over the screen below.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WallpaperSetDialogBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dialog = null
        // dispose leaves the composite unusable, which is why onViewCreated creates a new one for
        // the next view; onPause only clears it, so it stays reusable.
        presenter.compositeDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        presenter.compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // If the wallpaper is already set when the dialog resumes, the dialog closes.
        if (presenter.wallpaperSet) {
            (presenter.dialog as WallpaperSetDialog?)?.dismiss()
        }
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.dialog = this
        presenter.compositeDisposable = CompositeDisposable()
        // Home and lock screens can be set separately only from API 24, so the lock and both
        // options are hidden on older versions.
        val canSetToHomeOrLock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        binding?.apply {
            lockScreen.isVisible = canSetToHomeOrLock
            both.isVisible = canSetToHomeOrLock
        }
        binding?.apply {
            setupOption(homeScreen, ScreenSetClickAction(presenter, 0))
            setupOption(lockScreen, ScreenSetClickAction(presenter, 1))
            setupOption(both, ScreenSetClickAction(presenter, 2))
            // Taps on the root outside the option views dismiss the dialog.
            root.setOnClickListener { _ -> dismiss() }
        }
    }
}
