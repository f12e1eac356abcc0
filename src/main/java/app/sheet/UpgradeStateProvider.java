package app.sheet;

/** Answers whether the user is in an upgraded (ad-free) period; {@link UpgradeStatusChecker}. */
public interface UpgradeStateProvider {
}
