/*
 * Request type the toolbar click listener builds with the action "rephrase".
 */
package tooltip;

final public class RephraseRequest extends PromptRequest {
    public RephraseRequest(String prompt, String action) {
        super(prompt, action);
    }
}
