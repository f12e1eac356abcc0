package tracking;

/**
 * A measurement script that a bid asks to run beside its creative. Requests start with none; the
 * auction's callback hands a request's list to each ad it returns.
 */
public final class Verification {
}
