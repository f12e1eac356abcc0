package q4

/** RecyclerView's touch interceptor, as the chat list names it. */
typealias OnItemTouchListener = androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
