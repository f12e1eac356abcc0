package recycler

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over any view holders (the recycler's own base, as the Kotlin callers name it). */
typealias AdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>

/** A list item's view holder (the recycler's own base, as the Kotlin callers name it). */
typealias ScopeUpdate = RecyclerView.ViewHolder
