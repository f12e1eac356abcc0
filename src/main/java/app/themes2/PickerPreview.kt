package app.themes2

/**
 * Shows the presenter's loaded theme in the picker: its preview with or without key borders, and
 * the bordered switch in the matching state. Does nothing before the theme loaded or without a view.
 */
internal fun ThemePickerFragment.showPreview() {
    val theme = presenter.theme ?: return
    val binding = binding ?: return
    val bordered = presenter.bordered
    binding.previewFrame.background =
        if (bordered) theme.resources.previewBordered else theme.resources.preview
    if (binding.themePickerSwitch.isChecked != bordered) {
        binding.themePickerSwitch.isChecked = bordered
    }
}

/** The bordered switch changed: the preview follows it, and the choice is kept across recreation. */
fun ThemePickerFragment.onBorderSwitched(isChecked: Boolean) {
    if (isChecked == presenter.bordered) {
        return
    }
    borderSwitched = true
    presenter.borderSwitched = isChecked
    showPreview()
}
