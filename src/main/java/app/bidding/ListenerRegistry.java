/*
 * Holds a process-wide copy-on-write set; the interface field is implicitly static and final.
 */
package app.bidding;

import java.util.concurrent.CopyOnWriteArraySet;

public interface ListenerRegistry {

    CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

}
