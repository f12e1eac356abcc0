package ads2;

import com.qualeren.sdk.emoji.EmojiSource;

/**
 * The app graph's emoji font source: the keyboard prepares no font of its own, so initializing
 * it finishes at once.
 */
public final class AdState implements EmojiSource {

    @Override
    public Object initializeProvider(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
