package com.qualeren.sdk.ml.internal.di.module

import android.content.Context

/**
 * The ServiceModule's factory of the context-built services of one kind (1-6): the bandit stores
 * and the model files libraries, as [FilterBindingComponent] builds them.
 */
class ServiceFactory(context: Context, kind: Int) : () -> Any by FilterBindingComponent(context, kind)
