package app.themes2

/** The screen a [picker.ThemePickerPresenter] shows its theme on (the main app's picker dialog). */
interface ThemePickerView
