package app.presenter

/** The main app's theme-picker presenter under the name its dialog imports. */
typealias ThemePickerPresenter = picker.ThemePickerPresenter
