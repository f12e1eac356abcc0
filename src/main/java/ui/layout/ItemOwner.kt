package ui.layout

import androidx.compose.ui.Modifier

/** The elements that a combined Compose modifier folds over (ItemJoiner joins their string forms). */
typealias ItemOwner = Modifier.Element
