package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.RetryConfig;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;

import javax.inject.Provider;

import modules.DefaultModule;

/**
 * A provider of the SDK's repository module that is built over one dependency; $id picks what
 * get() builds: 0 the conversation cache over the retry settings (as graph.RepositoryGraph builds
 * it). Id 1 (over the application context) is named by the merged binding's provider form only,
 * which nothing builds; what it made cannot be read from the code.
 */
public final class ModuleInstanceProvider implements dagger.internal.Factory {
    public final int $id;
    public final DefaultModule module;
    public final Provider dependency;

    public ModuleInstanceProvider(DefaultModule module, Provider dependency, int id) {
        this.module = module;
        this.dependency = dependency;
        this.$id = id;
    }

    @Override
    public Object get() {
        if (this.$id == 0) {
            return new ConversationCache((RetryConfig) this.dependency.get());
        }
        throw new IllegalStateException("no repository " + this.$id + " over " + this.dependency.get());
    }
}
