/*
 * Request type the toolbar click listener builds with the action "translate".
 */
package tooltip;

final public class TranslateRequest extends PromptRequest {
    public TranslateRequest(String prompt, String action) {
        super(prompt, action);
    }
}
