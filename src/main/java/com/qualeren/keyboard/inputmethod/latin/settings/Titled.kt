package com.qualeren.keyboard.inputmethod.latin.settings

/** A screen that names itself, e.g. for the tab or toolbar that shows it. */
interface Titled {
    val title: String
}
