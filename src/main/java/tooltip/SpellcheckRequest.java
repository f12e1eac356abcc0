/*
 * Request type the toolbar click listener builds with the action "spellcheck".
 */
package tooltip;

final public class SpellcheckRequest extends PromptRequest {

    public SpellcheckRequest(String prompt, String action) {
        super(prompt, action);
    }
}
