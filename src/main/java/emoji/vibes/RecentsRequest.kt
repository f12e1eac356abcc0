package emoji.vibes

/** An emoji to commit into the text field: its text as typed into the field. */
class RecentsRequest(@JvmField val text: String)
