/*
 * ViewHolder whose whole item view is one TextView, kept as label for binding.
 */
package theme;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
   public final TextView label;
   public TextViewHolder(TextView label) {
      super(label);
      this.label = label;
   }
}
