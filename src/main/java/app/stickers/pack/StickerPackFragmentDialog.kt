/*
 * Inflates the pack screen, fills a four-column grid from the SDK's vibe list for the pack, and on
 * first creation starts the download service with the pack id. The fetch runs in the view
 * lifecycle's scope, so it is cancelled when the view is destroyed. The grid adapter starts empty
 * and is refreshed in full once the urls arrive.
 */
package app.stickers.pack

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stickers2.SendStatus
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.fetchVibeList
import kotlinx.coroutines.launch

/**
 * The pack-detail screen that the sticker packs tab opens for the pack whose id stands under
 * "sticker_pack_key" in its arguments: it shows the pack's stickers in a grid and asks
 * [StickerPackDownloadService] to download the pack.
 */
class StickerPackFragmentDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.main_app_stickers_stickerpack_screen, container, false)
        // This is null when the argument is missing. The fetch still runs with it, but the
        // download is skipped.
        val packId = requireArguments().getString("sticker_pack_key")
        val adapter = StickerGridAdapter()
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each sticker shows its first creative's url, or its thumbnail when it has no
            // creatives.
            adapter.urls = MochaSdk.Vibes().fetchVibeList(Vibe.Type.STICKER, packId)
                .map { vibe -> vibe.creatives.firstOrNull()?.url ?: vibe.thumbnail }
            // The whole list is replaced at once, so every item is redrawn.
            adapter.notifyDataSetChanged()
        }
        // savedInstanceState is null only on first creation, so when the screen is recreated, for
        // example on rotation, no second download starts.
        if (packId != null && savedInstanceState == null) {
            val context = requireContext()
            // The service reads the action and an array of pack ids, which holds just this pack
            // here.
            context.startService(
                Intent(context, StickerPackDownloadService::class.java)
                    .putExtra("action", SendStatus.DOWNLOAD)
                    .putExtra("ids", arrayOf(packId))
            )
        }
        return root
    }

    /** One main_app_stickers_sticker image per sticker url of the pack. */
    private class StickerGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The grid stays empty until the fetch completes. Null urls are passed through to the
         * image view.
         */
        var urls: List<String?> = emptyList()

        override fun getItemCount(): Int = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.main_app_stickers_sticker, parent, false)
            ) {}

        /**
         * Each item view is the inflated layout's root, cast to PlaceholderImageView. It is shown
         * with a light grey placeholder and fitted whole inside its cell.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PlaceholderImageView).loadImage(
                ColorDrawable(Color.LTGRAY),
                urls[position],
                android.widget.ImageView.ScaleType.FIT_CENTER
            )
        }
    }
}
