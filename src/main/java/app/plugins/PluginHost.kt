package app.plugins

import app.ime.bridge.CatalogSource
import com.qualeren.keyboard.framework.MochaIME

/** The input host that the keyboard's plugins read the field and its text through: the keyboard's editor. */
fun createPluginHost(ime: MochaIME): CatalogSource = ime.editor
