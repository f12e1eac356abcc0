package app.stickers2

/** The sticker callbacks' name for the [Downloading] state (progress, pack id). */
typealias DownloadProgress = Downloading
