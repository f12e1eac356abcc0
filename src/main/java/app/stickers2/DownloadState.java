/*
 * Abstract base for a sticker pack's download state; each subclass ties itself to one pack through
 * getPackId. It is Serializable.
 */
package app.stickers2;

import java.io.Serializable;

public abstract class DownloadState implements Serializable {
    public abstract String getPackId();
}
