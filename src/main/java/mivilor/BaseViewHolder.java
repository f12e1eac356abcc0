/*
 * Shared RecyclerView.ViewHolder base that the ad, content and placeholder row holders extend.
 */
package mivilor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
