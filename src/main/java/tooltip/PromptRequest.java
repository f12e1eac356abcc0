/*
 * Holds the prompt text and the action name that every request subclass carries.
 */
package tooltip;

public abstract class PromptRequest {

    public PromptRequest(String prompt, String action) {
        this.prompt = prompt;
        this.action = action;
    }

    final public String prompt;
    final public String action;

}
