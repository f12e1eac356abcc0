/*
 * Shows a list of sticker packs. onCreateView inflates the binding and fills the recycler view
 * with fixed-height placeholder rows. onStart gets the StickerViewModel from the factory, gives it
 * an onLoaded callback, marks it active and starts a load. It also registers a local broadcast
 * receiver for download status and asks StickerPackDownloadService to resend its status. onStop
 * undoes these steps, and onDestroyView drops the adapter and binding, so onStart must have run
 * before onStop.
 */
package app.stickers

import app.analytics2.Analytics
import app.analytics2.AnalyticsScreen
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.datastore.CallbackAdapter
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import databinding.MainAppStickersMainListBinding
import app.home.SpacingItemDecoration
import dialogs.DialogLifecycleListener
import app.stickers2.SendStatus
import errors.EditorController
import app.analytics2.EventUtils
import app.tabs.MainAppToolbar
import app.tabs.PlaceholderListAdapter
import receiver.ReceiverCallback
import app.keyboard.session.AnalyticsEventSink

class StickerPackFragment : Fragment(), DialogLifecycleListener {

    /**
     * Nothing in this class assigns it, so it must be set before onDestroyView, which closes it.
     */
    lateinit var fullScreenErrorPresenter: EditorController
    lateinit var analytics: Analytics
    lateinit var mainAppToolbar: MainAppToolbar
    lateinit var viewModelFactory: StickerViewModelFactory
    /**
     * Assigned in onStart; onStop reads it, so using it before the first onStart throws.
     */
    lateinit var viewModel: StickerViewModel
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: MainAppStickersMainListBinding? = null

    /**
     * Built by PackOpenerFactory on first access, so one PackAdapter serves the fragment, and its
     * handler opens a dialog for whichever pack it is given.
     */
    val openPackHandler: PackAdapter by lazy(PackOpenerFactory(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Also kept in the field so onDestroyView can reach the recycler view; the local val
        // avoids null checks below.
        val binding = MainAppStickersMainListBinding
            .inflate(inflater, null, false)
            .also { this.binding = it }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(SpacingItemDecoration(this@StickerPackFragment))
            // Each placeholder row is full width and exactly this dimension high.
            val height = requireContext().resources.getDimensionPixelSize(
                R.dimen.main_app_stickers_pack_item_placeholder_height
            )
            recyclerView.adapter = PlaceholderListAdapter(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding lets the RecyclerView let go of its
        // views, so nothing keeps the destroyed view hierarchy.
        binding?.recyclerView?.adapter = null
        binding = null
        fullScreenErrorPresenter.close()
    }

    /**
     * Every resume sends the screen-shown event again and restores the root chrome; both casts
     * throw ClassCastException if the injected objects are of other types.
     */
    override fun onResume() {
        super.onResume()
        (analytics as AnalyticsEventSink)
            .send(EventUtils.buildScreenShownEvent(AnalyticsScreen.APP_STICKERS_INSTALLED, null), false)
        (mainAppToolbar as MainAppActivity).showRootChrome()
    }

    override fun onStart() {
        super.onStart()
        // The factory always builds the model with the context-only constructor, so it listens on
        // no sticker event list.
        val vm = ViewModelProvider(this, viewModelFactory).get(StickerViewModel::class.java)
        viewModel = vm
        vm.onLoaded = CallbackAdapter(this, 9)::invoke
        // Marked active before loading, so StickerEventCallback does not start a second load while
        // this screen is started.
        vm.isActive = true
        vm.startLoading()
        val context = vm.context
        val statusCallback = CallbackAdapter(vm, 10)
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // Only one status receiver is registered at a time
        StickerPackDownloadService.receiver?.let { existing ->
            broadcastManager.unregisterReceiver(existing)
        }
        val receiver = ReceiverCallback(statusCallback, 6)
        broadcastManager.registerReceiver(receiver, IntentFilter("StickerPackDownloadService.status"))
        // Stored in the service's static field so the next onStart or onStop can find and
        // unregister it.
        StickerPackDownloadService.receiver = receiver
        // Asks the service to resend its status, so the new receiver gets the current state
        // without waiting for a change.
        context.startService(
            Intent(context, StickerPackDownloadService::class.java).apply {
                putExtra("action", SendStatus.ResendStatus)
            }
        )
    }

    /**
     * With onLoaded null, any load started later skips both the fetch and the delivery. With
     * isActive false, sticker events may start loads again.
     */
    override fun onStop() {
        super.onStop()
        val vm = viewModel
        vm.onLoaded = null
        vm.isActive = false
        val context = vm.context
        // Unregisters whatever receiver the field holds, even one another instance registered, and
        // then clears the field.
        StickerPackDownloadService.receiver?.let { existing ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(existing)
        }
        StickerPackDownloadService.receiver = null
    }
}
