/*
 * Fragment that shows one wallpaper, given by URL, and connects its view to a WallpaperPresenter
 * taken from the injected navigator. onCreate gives the presenter the URL, onCreateView inflates
 * the binding, and onViewCreated sets up the preview click, the placeholder and the toolbar title.
 * It then either shows a full-screen error when offline or asks the presenter to refresh. The
 * presenter's disposable holds the network-change subscription from onViewCreated until
 * onDestroyView disposes it and drops the binding.
 */
package app.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.datastore.CallbackAdapter
import app.di3.SchedulerProvider
import app.errors.ActionConsumer
import app.network2.NetworkMonitor
import app.tabs.MainAppToolbar
import app.inject.ProviderRef
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import app.databinding.WallpaperFragmentBinding
import app.fullscreen.EditorController
import drawables.placeholderDrawable
import androidx.databinding.ViewDataBinding
import app.dialogs.DialogLifecycleListener

class WallpaperFragment : Fragment(), DialogLifecycleListener, WallpaperView {
    /**
     * Must be injected before onCreate, because the lazy viewModel first reads it there.
     */
    lateinit var navigator: ProviderRef

    lateinit var mainAppToolbar: MainAppToolbar

    @JvmField
    var binding: WallpaperFragmentBinding? = null

    val viewModel: WallpaperPresenter by lazy { navigator.get() as WallpaperPresenter }
    lateinit var fullScreenErrorPresenter: EditorController

    /** The presenter under the name the set-wallpaper click (ClickDispatcher kind 7) reads. */
    val presenter: WallpaperPresenter get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment cannot run without a "wallpaper_url" argument: missing arguments or a
        // missing key throw IllegalArgumentException.
        viewModel.wallpaperUrl = arguments?.getString("wallpaper_url") ?: throw IllegalArgumentException("No wallpaper url passed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WallpaperFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the network subscription made in onViewCreated, so no callback reaches a view that
        // has been destroyed.
        viewModel.disposable.dispose()
        // Cleared so the fragment holds no views after its view is gone; the binding?. calls
        // elsewhere then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mainAppToolbar as MainAppActivity).showSubScreenChrome(getString(R.string.main_app_themes_wallpapers))
        binding?.apply {
            val clickDispatcher = WallpaperPreviewClick(this@WallpaperFragment)
            wallpaperImage.setOnClickListener(clickDispatcher)
            wallpaperItemView.image.setClipToOutline(true)
            wallpaperItemView.image.scaleType = ImageView.ScaleType.CENTER_CROP
            wallpaperItemView.showPlaceholder(requireContext().placeholderDrawable(), true)
        }
        // The view is set before refresh runs, so the presenter has somewhere to deliver its
        // results.
        viewModel.view = this
        val networkMonitor = viewModel.networkObserver as NetworkMonitor
        // When offline, the wallpaper is hidden and the error is shown over the root, and no
        // refresh is attempted. When online, loading starts at once.
        if (!networkMonitor.hasInternet()) {
            binding?.apply {
                wallpaperContainer.visibility = View.GONE
                fullScreenErrorPresenter.show(root)
            }
        } else {
            viewModel.refresh()
        }
        // Later connectivity changes are observed on the main scheduler. Each event goes to the
        // presenter through a CallbackAdapter and each stream error goes to the presenter's error
        // display. This replaces the presenter's previous disposable.
        viewModel.disposable = networkMonitor.observeChanges().observeOn((viewModel.schedulers as SchedulerProvider).mainScheduler).subscribe(
            ActionConsumer(19, CallbackAdapter(viewModel, 13)),
            ActionConsumer(20, ShowErrorFunction(viewModel.errorPresenter))
        )
    }
}
