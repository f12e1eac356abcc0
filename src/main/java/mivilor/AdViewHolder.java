/*
 * Row holder for an ad row. The constructor leaves the public adView field null.
 */
package mivilor;

import android.view.View;

import com.qualeren.sdk.adverts.NimbusAdController;

public final class AdViewHolder extends BaseViewHolder {
    public NimbusAdController adView;

    public AdViewHolder(View view) {
        super(view);
    }
}
