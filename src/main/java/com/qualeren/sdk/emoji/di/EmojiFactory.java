package com.qualeren.sdk.emoji.di;

import javax.inject.Provider;

import bindings.EmojiModule;

import com.qualeren.sdk.emoji.DefaultEmojiCompatProvider;
import com.qualeren.sdk.emoji.data.EmojiGlyphChecker;

import dagger.internal.Factory;

/**
 * Returns the implementation held by implProvider, cast by kind: 0 yields a
 * DefaultEmojiCompatProvider and any other value an EmojiGlyphChecker.
 */
public final class EmojiFactory implements Factory {
    // Selects which binding get() produces.
    public final int kind;
    public final EmojiModule module;
    public final Provider implProvider;

    public EmojiFactory(EmojiModule module, Provider implProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        EmojiModule module = this.module;
        Provider implProvider = this.implProvider;
        switch (kind) {
            case 0:
                {
                    DefaultEmojiCompatProvider impl = (DefaultEmojiCompatProvider) implProvider.get();
                    // module is only dereferenced through getClass(), so a null module throws; the
                    // implementation is returned as obtained.
                    module.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            default:
                {
                    EmojiGlyphChecker impl = (EmojiGlyphChecker) implProvider.get();
                    module.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
        }
    }
}
