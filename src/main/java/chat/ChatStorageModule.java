/*
 * Holds the app database together with the coroutine dispatcher used for I/O. The constructor
 * throws at once if either argument is null, so both fields are non-null.
 */
package chat;

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ChatStorageModule {

    public final JalbedorTextDatabase database;
    public final CoroutineDispatcher ioDispatcher;

    public ChatStorageModule(JalbedorTextDatabase jalbedorTextDatabase, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(jalbedorTextDatabase, "database");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.database = jalbedorTextDatabase;
        this.ioDispatcher = ioDispatcher;
    }
}
