package layout

/** The number of columns a grid screen lays its items out in. */
class ColumnSpec(@JvmField val count: Int)
