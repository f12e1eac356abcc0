/*
 * Holds a static active flag, a mutable set, and a callback constructed with this instance.
 */
package app.errors;

import com.google.firebase.messaging.l_2;

import java.util.Set;

public final class MessagingState {
    public static boolean active;
    public Set entries;
    public final l_2 callback = new l_2(this);
}
