/*
 * SuggestionsPresenter under another name; it adds no methods.
 */
package app.di;

public interface SuggestionsView extends SuggestionsPresenter {
}
