package mivilor;

import android.view.View;

import q4.w1_2;

/**
 * A common base that lets ad, placeholder and content holders share one holder type.
 */
public abstract class BaseViewHolder extends w1_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
