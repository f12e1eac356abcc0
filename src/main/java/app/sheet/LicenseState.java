package app.sheet;

/** Whether the user has upgraded (removed ads): {@link UpgradedState} or {@link FreeState}. */
public interface LicenseState {
}
