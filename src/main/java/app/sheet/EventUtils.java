package app.sheet;

/**
 * The system clock role of the merged helper bag app.shape.EventUtils, which stays out of the
 * build: UpgradeStatusChecker reads the current UTC time through it.
 */
public final class EventUtils implements TimeSource {
}
