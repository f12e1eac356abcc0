package com.qualeren.sdk.emoji.di

import bindings.EmojiModule
import com.qualeren.sdk.emoji.DefaultEmojiCompatProvider
import com.qualeren.sdk.emoji.data.EmojiGlyphChecker
import javax.inject.Provider

/**
 * The emoji module's bindings, as MochaSdk.start wires them (the same bindings as EmojiFactory):
 * kind 0 binds the DefaultEmojiCompatProvider from implProvider as the EmojiSource, any other
 * kind the EmojiGlyphChecker as the EmojiDataStore.
 */
class EmojiModuleFactory(
    private val module: EmojiModule,
    private val implProvider: Any?,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        val impl = (implProvider as Provider<*>).get()
        return when (kind) {
            0 -> impl as DefaultEmojiCompatProvider
            else -> impl as EmojiGlyphChecker
        }
    }
}
