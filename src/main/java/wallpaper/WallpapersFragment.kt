/*
 * Hosts the wallpaper grid and ties the view model to the lifetime of its view. onCreateView
 * creates the binding. onViewCreated sets up a two-column grid with a placeholder adapter,
 * registers itself as vm.view, then loads or shows the offline screen and subscribes to network
 * and sync changes. onDestroyView undoes this: it cancels running loads, clears subscriptions,
 * removes the sync listener and nulls the view and binding. Loads that finish later therefore find
 * no view and leave the UI alone.
 */
package wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesWallpapersFragmentBinding as WallpapersFragmentBinding
import app.datastore.CallbackAdapter
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.errors.ActionConsumer
import app.home.SpacingItemDecoration
import dialogs.DialogLifecycleListener
import errorscreen.FullScreenErrorPresenter
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import app.tabs.PlaceholderListAdapter
import providers.ProviderRef

class WallpapersFragment : Fragment(), WallpapersView, DialogLifecycleListener {


    @Inject
    lateinit var factory: ProviderRef<WallpapersViewModelHolder>


    /**
     * Injection must be complete before the first access, which happens in onViewCreated.
     */
    val viewModel: Lazy<WallpapersViewModelHolder> = lazy { factory.get() }
    var binding: WallpapersFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflated = WallpapersFragmentBinding.inflate(inflater, null, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val holder = viewModel.value
        val vm = holder as WallpaperViewModel
        // cancelChildren stops in-flight loads but leaves the scope itself usable when a new view
        // is created.
        vm.scope.coroutineContext.cancelChildren()
        vm.disposables.clear()
        vm.vibesSyncStatusContent.primary.removeSyncListener(vm::refresh)
        // With the view cleared, loadWallpapers and the mode-0 click handler skip all UI work.
        vm.view = null
        binding = null
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.recyclerView?.apply {
        layoutManager = GridLayoutManager(requireContext(), 2)
        addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_spacing),
                3
            )
        )
        // Placeholder rows fill the grid until the first non-empty load swaps in a
        // WallpapersAdapter.
        adapter = PlaceholderListAdapter(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_item_height)
            )
        )
    }

    val vm = viewModel.value as WallpaperViewModel
    // The view is set before refresh so that load results can reach this fragment.
    vm.view = this

    vm.networkObserver.apply {
        // With no connection at start, no refresh runs, but the subscription and sync listener
        // below are still registered.
        if (hasInternet()) {
            vm.refresh()
        } else {
            binding?.let { binding ->
                binding.recyclerView.visibility = View.GONE
                fullScreenErrorPresenter.showOffline(binding.root)
            }
        }

        // The subscription is kept in vm.disposables so onDestroyView can end it. Events arrive on
        // the main scheduler, and errors go through mode 1 to vm.errorPresenter.
        vm.disposables.add(
            observeChanges()
                .observeOn(vm.schedulers.getMainScheduler())
                .subscribe(
                    ActionConsumer(21, CallbackAdapter(vm, 14)),
                    ActionConsumer(22, WallpaperActionFunction(vm.errorPresenter, 1))
                )
        )

        // This listener is removed again in onDestroyView.
        vm.vibesSyncStatusContent.primary.addSyncListener(vm::refresh)
    }
}

    /**
     * loadWallpapers also uses this presenter to show the empty screen and to hide it.
     */
    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
}
