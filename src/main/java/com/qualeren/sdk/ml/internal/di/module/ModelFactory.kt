package com.qualeren.sdk.ml.internal.di.module

/**
 * The ServiceModule's model factory of one kind (0-11): builds what [ThemeListItem] builds for
 * that kind, for the module's lazy fields.
 */
class ModelFactory(module: ServiceModule, kind: Int) : () -> Any by ThemeListItem(module, kind)
