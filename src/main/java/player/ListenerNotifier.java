/*
 * Runnable that sends a no-argument event to the player held by an ItemSelection. The type given
 * at construction selects the action: listener method j for 0, the player's stored init function
 * for 1, and listener method b for any other value.
 */
package player;

import ak.b_2;

import activation.ui.e_2;

import dk.h_2;

import nm.k_2;

public final class ListenerNotifier implements Runnable {
    public final int index;
    public final ItemSelection owner;

    public ListenerNotifier(ItemSelection owner, int type) {
        this.index = type;
        this.owner = owner;
    }

    public final void run() {
        int index = this.index;
        ItemSelection owner = this.owner;
        switch (index) {
            case 0:
                e_2.t(owner, "this$0");
                h_2 youTubePlayer = (h_2) owner.player;
                for (b_2 youTubePlayerListener : youTubePlayer.getListeners()) {
                    youTubePlayerListener.j(youTubePlayer.getInstance());
                }
                return;
            case 1:
                e_2.t(owner, "this$0");
                h_2 youTubePlayer2 = (h_2) owner.player;
                // Type 1 does not use the listener list; it calls the single function stored in
                // the player's field a and passes the player itself.
                k_2 function1 = youTubePlayer2.a;
                if (function1 != null) {
                    function1.invoke(youTubePlayer2);
                } else {
                    // When that function has not been set, e_2.C0 is called with the field's name
                    // and the branch then throws, so run never completes normally in this case.
                    e_2.C0("youTubePlayerInitListener");
                    throw null;
                }
                return;
            default:
                e_2.t(owner, "this$0");
                h_2 youTubePlayer3 = (h_2) owner.player;
                for (b_2 youTubePlayerListener2 : youTubePlayer3.getListeners()) {
                    youTubePlayerListener2.b(youTubePlayer3.getInstance());
                }
                return;
        }
    }
}
