/*
 * Click listener whose onClick does nothing for any kind value; the theme picker view installs it
 * on its panel container.
 */
package app.themepicker;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public final int kind;

    public NoOpClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                break;

            default:
                break;
        }
    }
}
