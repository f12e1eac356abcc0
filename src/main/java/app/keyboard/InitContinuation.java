/*
 * Holds a MochaIME and SharedPreferences across suspension. On resume it stores the result, sets
 * label's sign bit, and calls h0_2.l again with this continuation so the call continues.
 */
package app.keyboard;

import android.content.SharedPreferences;

import androidx.work.h0_2;

import com.qualeren.keyboard.framework.MochaIME;

public final class InitContinuation extends hm.c_2 {
    public MochaIME ime;
    public SharedPreferences preferences;
    public Object result;
    public int label;

    public InitContinuation(fm.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return h0_2.l(null, this);
    }
}
