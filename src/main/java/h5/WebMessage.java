package h5;

import j$.util.Objects;

import app.prefs.MiscHelper;

/**
 * A message exchanged with a Web page.
 */
public final class WebMessage {

    /**
     * Null for instances built from a byte array.
     */
    public final String message;

    public final MiscHelper[] ports;

    /**
     * @param message data object represents the message.
     * @param ports Message ports attached to the message.
     */
    public WebMessage(String message, MiscHelper[] ports) {
        this.message = message;
        this.ports = ports;
    }

    /**
     * @param data binary payload; must not be null.
     * @param ports Message ports attached to the message.
     */
    public WebMessage(byte[] data, MiscHelper[] ports) {
        // A null payload throws NullPointerException before any field is set.
        Objects.requireNonNull(data);
        message = null;
        this.ports = ports;
    }
}
