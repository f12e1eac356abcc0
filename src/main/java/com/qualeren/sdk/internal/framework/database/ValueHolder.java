package com.qualeren.sdk.internal.framework.database;

/**
 * The slots a component builder fills before it builds (app.di.ComponentFactory: app component,
 * keyboard components, sticker store, emoji repository, in that order).
 */
public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
