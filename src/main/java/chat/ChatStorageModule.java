package chat;

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import coroutine.support.IoDispatcher;
import activation.ui.Intrinsics;

/**
 * Holds the database and the IO dispatcher, each rejected at construction if null.
 */
public final class ChatStorageModule {

    public final JalbedorTextDatabase database;
    public final IoDispatcher ioDispatcher;

    public ChatStorageModule(JalbedorTextDatabase jalbedorTextDatabase, IoDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(jalbedorTextDatabase, "database");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.database = jalbedorTextDatabase;
        this.ioDispatcher = ioDispatcher;
    }
}
