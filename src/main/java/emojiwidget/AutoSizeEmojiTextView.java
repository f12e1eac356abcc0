package emojiwidget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.EmojiCompat;

/**
 * A text view that draws emojis through EmojiCompat (once it has loaded), so that emojis the
 * system font lacks still show; it auto-sizes like any AppCompatTextView.
 */
public class AutoSizeEmojiTextView extends AppCompatTextView {
    public AutoSizeEmojiTextView(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            text = EmojiCompat.get().process(text);
        }
        super.setText(text, type);
    }
}
