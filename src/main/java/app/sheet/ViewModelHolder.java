/*
 * A mutable slot for the view model, read by UpgradeView and cleared in its onStop.
 */
package app.sheet;

public final class ViewModelHolder {

  public UpgradeViewModel viewModel;

}
