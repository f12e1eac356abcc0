/*
 * Maps a uri to a Completable that runs InsertVibeOnSubscribe with the owner, type, callback,
 * request and that uri each time it is subscribed.
 */
package app.vibes

import android.net.Uri
import ui.VibeCapability
import com.qualeren.sdk.Vibe
import io.reactivex.Completable

class VibeUriHandler(
    private val owner: VibeInsertionHandler,
    private val type: Vibe.Type,
    private val callback: VibeCapability,
    private val request: VibeItem,
) : Function1<Uri, Completable> {
    override fun invoke(uri: Uri): Completable { return Completable.create(InsertVibeOnSubscribe(owner, type, callback, request, uri)) }
}
