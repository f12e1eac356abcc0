/*
 * Receives the AdPresenter once an ad's presenter has been built.
 */
package app.ads.inline;

public interface AdPresenterListener {
	void onPresenterReady(AdPresenter adPresenter);
}
