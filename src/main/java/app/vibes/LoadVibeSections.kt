package app.vibes

import com.qualeren.sdk.MochaSdk

internal suspend fun BaseVibesPresenter.loadVibeSections() {
    val savedItems = loadItems(null)
    val vibeItems = if (vibeType.isGif) {
        MochaSdk.Gifs().getContentPreviewGifs()
    } else {
        MochaSdk.Vibes().fetchVibes(vibeType, null)
    }
    // The fetched items come first and the saved items last; mergeItems is given the saved count.
    val items = mergeItems(savedItems.size, vibeItems) + savedItems
    // Nothing is shown while no view is attached.
    view?.run {
        genericScreenViewHandler.showItems(items)
    }
}
