/*
 * Speech event carrying recognized text, shared by final and partial results.
 */
package speech;

public interface SpeechResultEvent extends SpeechEvent {
    String getText();
}
