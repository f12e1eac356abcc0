/*
 * Concrete selectable item with no data beyond the inherited selection flag.
 */
package app.pack;

public final class DefaultItem extends BaseItem { }
