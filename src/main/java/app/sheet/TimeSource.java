package app.sheet;

/** The clock that the upgrade status is measured against; {@link EventUtils}. */
public interface TimeSource {
}
