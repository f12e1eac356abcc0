/*
 * Runnable that passes one float value to every listener of the player held by an ItemSelection.
 * The type given at construction selects which listener method is called.
 */
package player;

import ak.b_2;

import activation.ui.e_2;

import dk.h_2;

/**
 * FloatEventNotifier is a Runnable that notifies listeners about specific float events.
 */
public final class FloatEventNotifier implements Runnable {

    /**
     * 0 calls listener method i, 1 calls g, and any other value calls h, each with the player
     * instance and the stored value.
     */
    public final int index;
    public final ItemSelection owner;
    public final float value;

    public FloatEventNotifier(ItemSelection owner, float value, int type) {
        this.index = type;
        this.owner = owner;
        this.value = value;
    }


    public final void run() {
        int i = this.index;
        float value = this.value;
        ItemSelection owner = this.owner;
        switch (i) {
            case 0:
                e_2.t(owner, "this$0");
                // The owner's player is cast to h_2 on each run, so its current listener list and
                // instance are read when the runnable executes, not when it is created.
                h_2 youTubePlayer = (h_2) owner.player;
                // Listeners are called in the order getListeners returns them.
                for (b_2 youTubePlayerListener : youTubePlayer.getListeners()) {
                    youTubePlayerListener.i(youTubePlayer.getInstance(), value);
                }
                return;
            case 1:
                e_2.t(owner, "this$0");
                h_2 youTubePlayer2 = (h_2) owner.player;
                for (b_2 youTubePlayerListener2 : youTubePlayer2.getListeners()) {
                    youTubePlayerListener2.g(youTubePlayer2.getInstance(), value);
                }
                return;
            default:
                e_2.t(owner, "this$0");
                h_2 youTubePlayer3 = (h_2) owner.player;
                for (b_2 youTubePlayerListener3 : youTubePlayer3.getListeners()) {
                    youTubePlayerListener3.h(youTubePlayer3.getInstance(), value);
                }
                return;
        }
    }

}
