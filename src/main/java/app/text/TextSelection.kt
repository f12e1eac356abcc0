package app.text

import android.widget.TextView

/** Lets the user select (and so copy) the text of a chat row. */
fun TextView.enableSelection() {
    setTextIsSelectable(true)
}
