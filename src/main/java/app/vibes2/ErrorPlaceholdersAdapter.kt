package app.vibes2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The GIF panel's error list: count square cells of the given size and colour, standing where the
 * GIFs would be while there is no connection.
 */
internal class ErrorPlaceholdersAdapter(
    private val count: Int,
    private val size: Int,
    private val color: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = View(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(size, size)
        cell.background = GradientDrawable().apply {
            cornerRadius = size * 0.08f
            setColor(color)
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
