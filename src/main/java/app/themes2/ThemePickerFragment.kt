/*
 * Shows a full-screen dialog that previews the theme named by the "theme_id" argument and loads
 * that theme through an injected presenter. onCreate hands the id to the presenter. onCreateView
 * inflates the binding and wires the click listeners, the optional border switch and the tinted
 * switch drawables. onViewCreated attaches the fragment to the presenter, logs a screen-shown
 * event and subscribes to the theme fetch. onDestroyView detaches the fragment and disposes that
 * subscription, which is why each onViewCreated builds a new CompositeDisposable. The border flag
 * survives recreation through the saved-state bundle under one shared key.
 */
package app.themes2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.aitype.android.theme.twcolorsoundskeyboard.databinding.MainAppThemesPickerBinding
import app.analytics2.AnalyticsScreen
import app.functions.MakeItemFunction
import app.keyboard.styleSwitch
import app.theme2.ThemeSettings
import app.listeners.CheckedChangeListener
import app.presenter.ThemePickerPresenter
import app.analytics2.EventUtils
import app.ui.DialogLifecycleListener
import io.reactivex.disposables.CompositeDisposable

class ThemePickerFragment : DialogFragment(), DialogLifecycleListener, ThemePickerView {

    // ========================================================================
    // Properties
    // ========================================================================

    lateinit var presenter: ThemePickerPresenter

    /**
     * Non-null only between onCreateView and onDestroyView, so the view hierarchy is not kept
     * after the view is destroyed.
     */
    var binding: MainAppThemesPickerBinding? = null

    /**
     * Runs from onDismiss after the superclass handling; when it is null, dismissal does nothing
     * extra.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Written to the saved state in onSaveInstanceState under the same key that onViewCreated
     * reads back.
     */
    var borderSwitched = false

    // ========================================================================
    // Fragment Lifecycle
    // ========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so it must be set before this runs; the !! throws if there are no
        // arguments or no theme_id string.
        presenter.themeId = arguments?.getString("theme_id")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setLayout, clearFlags and setBackgroundDrawable act on the window, so the dialog fills
        // the screen with no dim and no background.
        val dialog = Dialog(requireContext(), android.R.style.ThemeOverlay)
        // Full-screen, undimmed dialog with a transparent background.
        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            setBackgroundDrawable(
                android.graphics.drawable.ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainAppThemesPickerBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.apply {
            // The second argument selects the action: the container uses 0 and the preview button
            // uses 1.
            themePickerContainer.setOnClickListener(ThemePickerClickListener(this@ThemePickerFragment, 0))

            themePickerContainer.background = com.bumptech.glide.c_2.E(themePickerContainer.context)

            // INVISIBLE still keeps the space in the layout, and no change listener is attached
            // while the feature is off.
            if (ThemeSettings.borderedThemesEnabled) {
                themePickerSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@ThemePickerFragment, 1))
                themePickerSwitch.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            } else {
                themePickerSwitch.visibility = View.INVISIBLE
                divider.visibility = View.INVISIBLE
            }

            // mutate() gives each drawable its own state, so tinting it leaves other users of the
            // same resource alone; that is why each of the four is loaded separately.
            val backgroundMa4 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.main_app_themes_switch_background
            )?.mutate()?.apply {
                val opacity = 20
                val color = requireContext().getColor(R.color.mocha_ma4)
                // The track tint keeps 20% of the colour's own alpha; for alpha 255, 255 * 20 *
                // 0.01 = 51, and for alpha 128 the result 25.6 truncates to 25.
                setTint(ColorUtils.setAlphaComponent(color, (Color.alpha(color) * opacity * 0.01f).toInt()))
            }

            val backgroundMa2 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.main_app_themes_switch_background
            )?.mutate()?.apply {
                val opacity = 20
                val color = requireContext().getColor(R.color.mocha_ma2)
                setTint(ColorUtils.setAlphaComponent(color, (Color.alpha(color) * opacity * 0.01f).toInt()))
            }

            val foregroundMa4 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.main_app_themes_switch_foreground
            )?.mutate()?.apply {
                setTint(requireContext().getColor(R.color.mocha_ma4))
            }

            val foregroundMa2 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.main_app_themes_switch_foreground
            )?.mutate()?.apply {
                setTint(requireContext().getColor(R.color.mocha_ma2))
            }

            // Each of the four drawables may be null if getDrawable returns null, because of the
            // ?. chains.
            themePickerSwitch.styleSwitch(
                backgroundMa4,
                backgroundMa2,
                foregroundMa4,
                foregroundMa2
            )

            val previewClickListener = ThemePickerClickListener(this@ThemePickerFragment, 1)
            previewButton.setOnClickListener(previewClickListener)
            previewFrame.clipToOutline = true
            // Being clickable, this view consumes taps made on it even though it has no listener.
            previewClickable.isClickable = true
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before disposing means any callback still queued finds no view to update.
        presenter.view = null
        // A disposed CompositeDisposable disposes anything added to it later, so onViewCreated
        // must replace it before adding a new fetch.
        presenter.disposable.dispose()
        binding = null
    }

    /**
     * Called when the dialog is dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("picker key border switched", borderSwitched)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved bundle (first creation) this is null; otherwise it is the value stored in
        // onSaveInstanceState, or false if the key is absent.
        presenter.borderSwitched = savedInstanceState?.getBoolean(
            "picker key border switched"
        )
        val event = EventUtils.buildScreenShownEvent(
            AnalyticsScreen(AnalyticsScreen.APP_THEME.name, presenter.themeId),
            null
        )

        presenter.analytics.logEvent(event, false)

        // The view is set before the fetch is subscribed, so main-thread results always find it
        // attached.
        presenter.view = this

        presenter.disposable = CompositeDisposable()

        val onThemeLoaded = MakeItemFunction(27, presenter, this)
        val showError = ShowErrorFunction(presenter.emojiCache)
        // The fetch runs on the IO scheduler and both handlers run on the main scheduler; adding
        // the subscription to the composite lets onDestroyView stop it.
        presenter.disposable.add(
            presenter.themeProvider.fetchThemeById(presenter.themeId)
                .map { ItemIdentityFunction(it) }
                .subscribeOn(presenter.schedulers.ioScheduler)
                .observeOn(presenter.schedulers.mainScheduler)
                .subscribe(
                    { onThemeLoaded.invoke(it) },
                    { showError.invoke(it) },
                )
        )
    }

}
