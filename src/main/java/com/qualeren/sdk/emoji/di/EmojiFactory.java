/*
 * Supplies one of two emoji bindings on demand. get() reads the kind fixed at construction and
 * pulls the implementation from the wrapped provider. It returns that object unchanged, typed as
 * the bound interface. Kind 0 yields the DefaultEmojiCompatProvider and every other kind the
 * EmojiGlyphChecker.
 */
package com.qualeren.sdk.emoji.di;

import am.a_2;

import bindings.EmojiModule;

import com.qualeren.sdk.emoji.DefaultEmojiCompatProvider;
import com.qualeren.sdk.emoji.data.EmojiGlyphChecker;

import app.injection2.c_2;
import app.injection2.e_2;

public final class EmojiFactory implements c_2 {
    // Selects which binding get() produces.
    public final int kind;
    public final EmojiModule module;
    public final a_2 implProvider;

    public EmojiFactory(EmojiModule module, e_2 implProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        EmojiModule module = this.module;
        a_2 implProvider = this.implProvider;
        switch (kind) {
            case 0:
                {
                    DefaultEmojiCompatProvider impl = (DefaultEmojiCompatProvider) implProvider.get();
                    // Throws NullPointerException when the module is null.
                    module.getClass();
                    bh.e_2.t(impl, "impl");
                    return impl;
                }
            // Any kind other than 0 lands here, so the provider must yield an EmojiGlyphChecker or
            // the cast fails with ClassCastException.
            default:
                {
                    EmojiGlyphChecker impl = (EmojiGlyphChecker) implProvider.get();
                    module.getClass();
                    bh.e_2.t(impl, "impl");
                    return impl;
                }
        }
    }
}
