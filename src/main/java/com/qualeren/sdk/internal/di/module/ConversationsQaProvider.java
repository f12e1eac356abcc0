/*
 * The integer id passed at construction picks what get builds. Id 0 reads the dependency as a
 * RetryConfig and returns a new ConversationCache; any other id reads it as a Context and returns
 * a new DebugDumpReceiver. Every get call creates a fresh instance. The dependency's actual type
 * must match the id, or the cast fails.
 */
package com.qualeren.sdk.internal.di.module;

import android.content.Context;

import app.shape.EventUtils;

import com.qualeren.sdk.internal.RetryConfig;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.qa.DebugDumpReceiver;

public final class ConversationsQaProvider implements zl.c_2 {
  public final int $id;
  public final am.a_2 dependency;
  public final EventUtils module;

  public ConversationsQaProvider(EventUtils eventUtils, zl.e_2 dependencyProvider, int i) {
    this.$id = i;
    this.module = eventUtils;
    this.dependency = dependencyProvider;
  }

  @Override
  public final Object get() {
    switch (this.$id) {
      case 0:
        RetryConfig sdkConfig = (RetryConfig) this.dependency.get();
        this.module.getClass();
        bh.e_2.t(sdkConfig, "sdkConfig");
        return new ConversationCache(sdkConfig);
      default:
        Context context = (Context) this.dependency.get();
        this.module.getClass();
        bh.e_2.t(context, "context");
        return new DebugDumpReceiver(context);
    }
  }
}
