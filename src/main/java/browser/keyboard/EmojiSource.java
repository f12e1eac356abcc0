package browser.keyboard;

import android.text.SpannableStringBuilder;

import org.json.JSONObject;

/**
 * The editable behind the in-keyboard browser's input connection. It mirrors what the keyboard
 * writes and hands each change to the page: added text goes to the page's onTextAdded(text), and
 * text that the keyboard rewrites (its composing word) is first taken back with one
 * onBackspaceClicked() per changed character. Pure deletions are not sent from here, because
 * WebInputConnection.deleteSurroundingText sends those to the page itself.
 */
public final class EmojiSource extends SpannableStringBuilder {
    public final WebInputConnection connection;

    public EmojiSource(WebInputConnection connection) {
        super();
        this.connection = connection;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        // The connection is still null while the base constructor fills in the initial text.
        if (connection != null && tbend > tbstart) {
            String old = subSequence(start, end).toString();
            String text = tb.subSequence(tbstart, tbend).toString();
            // Only the part after what the page already has is sent: "hel" over "he" adds "l".
            int common = 0;
            int max = Math.min(old.length(), text.length());
            while (common < max && old.charAt(common) == text.charAt(common)) {
                common++;
            }
            for (int i = common; i < old.length(); i++) {
                connection.webView.evaluateJavascript("onBackspaceClicked()", null);
            }
            if (common < text.length()) {
                connection.webView.evaluateJavascript(
                        "onTextAdded(" + JSONObject.quote(text.substring(common)) + ")", null);
            }
        }
        return super.replace(start, end, tb, tbstart, tbend);
    }
}
